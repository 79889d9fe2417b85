/*
 * Holds one int constant, ic_launcher, in a class whose private constructor prevents instances.
 */
package me.dm7.barcodescanner.zbar;

public final class R$drawable {

	private R$drawable() {

	}

	public static final int ic_launcher = 0x7f06008a;
}
