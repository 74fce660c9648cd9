package text;

public final class StringConcat {

    /** Joins the two texts; a null part reads "null", as with the + operator. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
