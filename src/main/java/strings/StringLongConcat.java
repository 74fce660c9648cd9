package strings;

public final class StringLongConcat {

    /** Appends the number to the text, e.g. ("", 3) gives "3". */
    public static String concat(String text, long number) {
        return text + number;
    }
}
