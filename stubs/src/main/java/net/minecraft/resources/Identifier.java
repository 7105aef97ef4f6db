// Stand-in for the game.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public Identifier {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
            throw new IllegalArgumentException("invalid identifier " + namespace + ":" + path);
    }
    public static Identifier fromNamespaceAndPath(String namespace, String path) {return new Identifier(namespace, path);}
    public static Identifier parse(String value) {
        int colon = value.indexOf(':');
        // A leading colon gives an empty namespace, which throws here; the game reads such a value
        // as minecraft.
        return colon < 0 ? new Identifier("minecraft", value) : new Identifier(value.substring(0, colon), value.substring(colon + 1));
    }
    public static Identifier tryParse(String value) {
        try {return parse(value);} catch (IllegalArgumentException error) {return null;}
    }
    @Override public String toString() {return namespace + ":" + path;}
}
