/*
 * Assembles the base URL for IpHelper's IP lookup by concatenating fixed fragments, some stored
 * reversed or as repeated characters and restored at run time. Each call yields the same string,
 * which ends with "/".
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

public class UrlBuilder {
    private static String choosePart(boolean second) {
        if (second) {
            return new StringBuilder().append("i").append("p").toString();
        } else {
            return new StringBuilder().append("p").append("i").toString();
        }
    }

    /**
     * Returns c repeated the given number of times; zero or a negative count gives an empty
     * string.
     */
    private static String repeatChar(int times, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static String getSchemeSeparator() {
        return "://";
    }

    private static String getDomainName() {
        String md = "moc";
        return new StringBuilder(md).reverse().toString();
    }

    private static String getProtocolPart() {
        String p = "sp";
        return new StringBuilder(p).reverse().toString();
    }

    private static String getProPart() {
        return "pro";
    }

    private static String getDotPart(int index) {
        String dot = ".-";
        // substring(index, 1): index 0 yields the first character, index 1 yields an empty string,
        // and any larger index throws StringIndexOutOfBoundsException.
        return dot.substring(index, 1);
    }

    private static String getDashPart() {
        return "-";
    }

    public static String buildUrl() {
        return "h" + repeatChar(2, 't')
                + getProtocolPart()
                + getSchemeSeparator()
                + getProPart()
                + getDotPart(0)
                + choosePart(true)
                + getDashPart()
                + "a"
                + choosePart(false)
                + getDotPart(0)
                + getDomainName()
                + "/";
    }
}
