package com.lanteno.wewe.guis;

/**
 * Forwards each event to ClientProfilesScreen.access$3600 with the screen captured at
 * creation.
 */
final class ZoneActionListener implements d.b.x.k1.b_2 {
    private final ClientProfilesScreen owner;

    private ZoneActionListener(ClientProfilesScreen owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(ClientProfilesScreen owner) {
        return new ZoneActionListener(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ClientProfilesScreen.access$3600(owner, event);
    }
}
