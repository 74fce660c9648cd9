// Stand-in for saman.zamani.persiandate.PersianDateFormat: formats a PersianDate with a pattern of
// letters (j day, d two-digit day, l weekday name, F month name, m two-digit month, n month,
// Y year, y two-digit year, H two-digit hour, G hour, i minute, s second); other characters are
// copied, and a backslash copies the next character as it is. Not the original code.
package saman.zamani.persiandate;

public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat() {
        this("l j F Y H:i:s");
    }

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            switch (ch) {
                case '\\':
                    if (i + 1 < pattern.length()) {
                        out.append(pattern.charAt(++i));
                    }
                    break;
                case 'j':
                    out.append(date.getShDay());
                    break;
                case 'd':
                    out.append(twoDigits(date.getShDay()));
                    break;
                case 'l':
                    out.append(date.dayName());
                    break;
                case 'F':
                    out.append(date.monthName());
                    break;
                case 'm':
                    out.append(twoDigits(date.getShMonth()));
                    break;
                case 'n':
                    out.append(date.getShMonth());
                    break;
                case 'Y':
                    out.append(date.getShYear());
                    break;
                case 'y':
                    out.append(twoDigits(date.getShYear() % 100));
                    break;
                case 'H':
                    out.append(twoDigits(date.getHour()));
                    break;
                case 'G':
                    out.append(date.getHour());
                    break;
                case 'i':
                    out.append(twoDigits(date.getMinute()));
                    break;
                case 's':
                    out.append(twoDigits(date.getSecond()));
                    break;
                default:
                    out.append(ch);
            }
        }
        return out.toString();
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
