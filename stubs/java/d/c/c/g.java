/*
 * ZXing's Writer (com.google.zxing.Writer) as the app's build kept it: only the encode variant
 * with hints, named a. The app's own QR code writer (src/main/java/d/c/c/n/a_2.java) implements
 * this; ZXing's full Writer (renamed d.c.c.Writer by the build) also declares a 4-argument
 * encode that the app's writer does not have. Types are the renamed ZXing classes:
 * d.c.c.a_2 = BarcodeFormat, d.c.c.c_2 = EncodeHintType, d.c.c.j.b_2 = BitMatrix,
 * d.c.c.h = WriterException.
 */
package d.c.c;

import java.util.Map;

public interface g {

    /** encode(String contents, BarcodeFormat format, int width, int height, Map hints). */
    d.c.c.j.b_2 a(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h;
}
