/*
 * Null guards: each checkNotNull returns its argument unchanged or throws NullPointerException,
 * with the template overload building its message through the package-private format.
 */
package carmodel.presenter;

import android.support.annotation.Nullable;

public class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * A null errorMessage becomes the text "null" through String.valueOf.
     */
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference,
                                     @Nullable String errorMessageTemplate,
                                     @Nullable Object... errorMessageArgs) {
        if (reference == null) {
            // The message is formatted only when the reference is null.
            throw new NullPointerException(format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    static String format(String template, @Nullable Object... args) {
        // Example: format("a %s b %s", 1, 2, 3) gives "a 1 b 2 [3]", while format("%s and %s",
        // "x") leaves the second placeholder as "x and %s"; a null template becomes the text
        // "null".
        template = String.valueOf(template);
        // The capacity allows 16 extra characters per argument to cut down on resizing.
        StringBuilder builder = new StringBuilder(
                template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));

        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
