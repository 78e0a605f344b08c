/* Stand-in for the Bukkit API's org.bukkit.ChatColor, written for this plug-in: colour codes. */
package org.bukkit;

public enum ChatColor {
    AQUA('b'), RED('c');

    private static final char SECTION_SIGN = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + SECTION_SIGN + code;
    }

    /** Turns each altColorChar followed by a colour or format code into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char next = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
                chars[i] = SECTION_SIGN;
                chars[i + 1] = next;
            }
        }
        return new String(chars);
    }
}
