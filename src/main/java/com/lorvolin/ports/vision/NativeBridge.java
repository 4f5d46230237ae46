/*
 * Declares native entry points only: every method body lives in the native library, and the static
 * initializer runs one native routine when the class is first initialized. Many private n-prefixed
 * methods share a parameter list and return type with a public method; for example, n27 and I111
 * both take int and float arrays, a count, a long and an output float array, and return a long.
 * The Java side fixes only the JNI signatures. Changing a method name, a parameter type or a
 * return type breaks linking to the native side, while parameter names do not matter.
 */
package com.lorvolin.ports.vision;

import android.view.Surface;

public final class NativeBridge {
    public static final NativeBridge INSTANCE = null;

    private final native String n0(final String text);
    private final native String n1(final String text, final String other);
    private final native String n10(final String text, final String other);
    private final native String n11(final String text, final String other, final String extra);
    private final native String n12(final String text, final String other);
    private final native int n13();
    private final native String n14(final String text, final String other);
    /**
     * Takes no arguments and returns a long, the same shape as IlII.
     */
    private final native long n15();
    private final native int n16();
    private final native void n17(final boolean flag, final boolean otherFlag);
    private final native void n18(final int value, final boolean flag, final int otherValue);
    private final native void n19(final boolean flag);
    /**
     * Takes the same single Surface parameter as lI1I.
     */
    private final native void n2(final Surface surface);
    private final native void n20(final boolean flag);
    private final native int n21(final int value);
    private final native String n22(final int value);
    private final native String n23(final String text);
    private final native void n24(final float[] values);
    private final native void n25(final float[] values);
    private final native void n26(final boolean flag, final float[] values);
    /**
     * Arrays are passed by reference, so anything the native side writes into the output array is
     * visible to the caller after return; the caller allocates that array.
     */
    private final native long n27(final int[] intValues, final float[] floatValues, final int count, final long longValue, final float[] output);
    /**
     * Same two-float parameter list as I1l1, returning an int.
     */
    private final native int n28(final float x, final float y);
    /**
     * Same parameters as I1I1: one x/y pair plus a caller-supplied float array.
     */
    private final native void n29(final float x, final float y, final float[] output);
    private final native boolean n3(final int value, final boolean flag);
    private final native void n30(final float[] values, final float[] output);
    private final native void n31();
    private final native String n32(final String text);
    private final native String n33();
    private final native void n34(final String text, final boolean flag);
    private final native String n35(final String text, final boolean flag);
    private final native String n36(final String text, final String other, final String extra);
    private final native boolean n37(final boolean flag);
    private final native void n38(final int value);
    private final native void n39(final boolean flag);
    /**
     * Takes four x/y pairs in order, the same eight-float shape as IIII.
     */
    private final native void n4(final float x0, final float y0, final float x1, final float y1, final float x2, final float y2, final float x3, final float y3);
    /**
     * No public method here shares this long, flag, point, flag, point parameter list.
     */
    private final native void n5(final long longValue, final boolean flag, final float x, final float y, final boolean otherFlag, final float x1, final float y1);
    private final native void n6(final int value, final float x, final float y, final boolean flag);
    private final native void n7(final boolean flag);
    private final native void n8();
    private final native boolean n9();
    /**
     * Same parameter list and return type as n27.
     */
    public final native long I111(final int[] intValues, final float[] floatValues, final int count, final long longValue, final float[] output);
    public final native void I11I();
    public final native void I11l(final float[] values);
    public final native void I1I1(final float x, final float y, final float[] output);
    public final native String I1II(final String text);
    public final native void I1Il(final float[] values);
    public final native int I1l1(final float x, final float y);
    /**
     * Same two-array shape as n30: one input array and one array the native side may fill.
     */
    public final native void I1lI(final float[] values, final float[] output);
    public final native void I1ll(final float[] values);
    public final native int II11(final int value);
    public final native String II1I(final String text, final String other, final String extra);
    public final native void II1l(final int value);
    public final native void III1(final boolean flag, final boolean otherFlag);
    /**
     * Same eight-float parameter list as n4.
     */
    public final native void IIII(final float x0, final float y0, final float x1, final float y1, final float x2, final float y2, final float x3, final float y3);
    public final native String IIIl(final String text, final String other);
    public final native String IIl1(final String text, final boolean flag);
    public final native void IIlI(final boolean flag);
    public final native boolean IIll(final boolean flag);
    public final native String Il11(final String text);
    public final native int Il1I();
    public final native String Il1l(final String text);
    public final native boolean IlI1(final int value, final boolean flag);
    public final native long IlII();
    public final native boolean IlIl();
    public final native String Ill1(final String text, final String other);
    public final native void IllI(final boolean flag);
    public final native String Illl();
    public final native String lI11();
    public final native void lI1I(final Surface surface);
    public final native void lI1l(final String text, final boolean flag);
    public final native void lII1(final int value);
    public final native String lIII(final String text);
    public final native String lIIl(final String text);
    public final native void lIl1(final String text);
    public final native void lIlI();
    public final native void lIll(final boolean flag);
    public final native void llII(final boolean flag);
    public final native int llIl();

    /**
     * Native itself, so the library must be loaded before anything touches NativeBridge. Otherwise
     * class initialization fails with UnsatisfiedLinkError, and every later use of the class gets
     * NoClassDefFoundError.
     */
    private static native void c$0();

    static {
        NativeBridge.c$0();
    }
}
