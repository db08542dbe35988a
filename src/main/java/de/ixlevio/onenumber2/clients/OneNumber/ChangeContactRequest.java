package de.ixlevio.onenumber2.clients.OneNumber;

import de.ixlevio.onenumber2.data.Ausnahme;
import de.ixlevio.onenumber2.helpers.PhoneNumber;

/**
 * Ummantelt eine Ausnahmeliste + Rufnummer, Namen und dem Änderungstyp
 */
public class ChangeContactRequest {

    /**
     * Every request built by createChangeRequestFromAusnahme gets this type; setType can still
     * replace it afterwards.
     */
    private static final String DEFAULT_TYPE = "contact.mobile";
    String type;
    String name;
    String number;

    public String getType() {
        return type;
    }

    public ChangeContactRequest setType(String type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public ChangeContactRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public ChangeContactRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * Erstellt einen {@link ChangeContactRequest} aus einer {@link Ausnahme}.
     * Nummer wird entsprechend formatiert.
     *
     * @param ausnahme {@link Ausnahme}
     * @return {@link ChangeContactRequest}
     */
    public static ChangeContactRequest createChangeRequestFromAusnahme(Ausnahme ausnahme) {
        // Spaces inside the number are removed and the ends trimmed before E.164 formatting. A
        // null number on the Ausnahme throws NullPointerException here.
        return new ChangeContactRequest()
                .setName(ausnahme.getName())
                .setNumber(PhoneNumber.toE164(ausnahme.getNumber().replace(" ", "").trim()))
                .setType(DEFAULT_TYPE);
    }
}
