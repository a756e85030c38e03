/*
 * Reports a number as valid exactly when VerifiedEnum.forNumber maps it to a non-null constant,
 * through one shared instance.
 */
package unnamed;

final class EnumVerifier implements ValueVerifier {
    static final ValueVerifier instance = new EnumVerifier();

    private EnumVerifier() {}

    @Override
    public final boolean isValidValue(int number) {
        return VerifiedEnum.forNumber(number) != null;
    }
}
