package de.ixlevio.onenumber2.clients.OneNumber;

/**
 * Die Zustände eines Dienstes
 */
public enum UserState {
    on, off;

    /**
     * Gibt den Gegensatz zurück (on -> off, off -> on)
     * @return der Gegensatz
     */
    public UserState negate() {
        // The enum has exactly two constants, so anything not on becomes on, and negating twice
        // gives back the original state.
        return equals(on) ?
                off :
                on;
    }

    /**
     * Erstellt eine UserState aus einem boolean
     * @param state ist true, ist es "on", sonst "off"
     * @return UserState
     */
    public static UserState fromBoolean(boolean state) {
        return state ? on : off;
    }
}
