package pirate.reader.log;

/**
 * 浮点数工具
 */
public final class FloatMath2 
{

    public static float copySign(float magnitude, float sign)
    {
        // Takes every bit of magnitude except the sign, and the sign bit of sign. copySign(2f,
        // -0f) is -2f.
        return Float.intBitsToFloat((Float.floatToRawIntBits(magnitude) & 0x7fffffff) | (Float.floatToRawIntBits(sign) & 0x80000000));
    }

}
