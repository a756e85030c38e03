/*
 * An unchecked exception that holds a RequirementCode and builds its message on each call as
 * "Missing " followed by String.valueOf(code), so a null code gives "Missing null".
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Thrown when a required {@link RequirementCode} is missing.
 */
public final class MissingRequirementException extends UnsupportedOperationException {
    private final RequirementCode missing;

    public MissingRequirementException(@RecentlyNonNull RequirementCode code) {
        super();
        missing = code;
    }

    @RecentlyNonNull
    @Override
    public String getMessage() {
        String reqString = String.valueOf(missing);
        // The capacity adds 8, the length of "Missing ", to the code's string length.
        return new StringBuilder(reqString.length() + 8).append("Missing ").append(reqString).toString();
    }
}
