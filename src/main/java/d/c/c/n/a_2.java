/*
 * Encodes text as a QR code. a checks the arguments, takes the error-correction level and quiet
 * zone from defaults or hints, and builds the code through d.c.c.n.c.c_2.n. b then places its
 * modules, scaled, into a b_2 at least as large as requested.
 */
package d.c.c.n;

import d.c.c.c_2;
import d.c.c.g;
import d.c.c.h;
import d.c.c.j.b_2;
import d.c.c.n.c.f;

import java.util.Map;

public final class a_2 implements g {

    @Override
    public b_2 a(String contents, d.c.c.a_2 format, int width, int height, Map<c_2, ?> hints)
            throws h {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != d.c.c.a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero width or height is accepted and only negatives are rejected; b then grows the
        // output to the symbol plus its quiet zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        d.c.c.n.b.a_2 errorCorrectionLevel = d.c.c.n.b.a_2.L;
        // default quiet zone, in modules
        int quietZone = 4;

        if (hints != null) {
            // Hint values are read through toString, so a non-numeric margin makes
            // Integer.parseInt throw NumberFormatException.
            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = d.c.c.n.b.a_2.valueOf(hints.get(c_2.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(c_2.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }
        }

        f code = d.c.c.n.c.c_2.n(contents, errorCorrectionLevel, hints);
        return b(code, width, height, quietZone);
    }

    // Scales every module by the same factor and centers the symbol in the requested size.
    private static b_2 b(f matrix, int width, int height, int quietZone) {

        d.c.c.n.c.b_2 input = matrix.a();
        if (input == null) {
            throw new IllegalStateException();
        }

        int inputWidth = input.e();
        int inputHeight = input.d();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Example: a 21×21 symbol with quiet zone 4 is 29 wide. A 200×200 request gives multiple
        // min(200/29, 200/29) = 6 and left padding (200 − 126) / 2 = 37. With 0×0 the output is
        // 29×29, the multiple is 1 and the padding is 4.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        b_2 output = new b_2(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only modules equal to 1 reach output.h, each with its scaled corner and multiple
                // as both sizes; nothing is passed for the other modules.
                if (input.b(inputX, inputY) == 1) {
                    output.h(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

}
