/*
 * Keeps a ManufacturerScansForm fixed at creation so that each a(int, int) call on this
 * d.b.x.k1.e_2 reaches that form. The constructor is private, so create is the only entry point.
 */
package com.lanteno.wewe.guis;

/**
 * Forwards both int values unchanged, in order, to ManufacturerScansForm.access$2800.
 */
final class IntValueListener implements d.b.x.k1.e_2 {
    private final ManufacturerScansForm owner;

    private IntValueListener(ManufacturerScansForm owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.e_2 create(ManufacturerScansForm owner) {
        return new IntValueListener(owner);
    }

    @Override
    public void a(int a, int b) {
        ManufacturerScansForm.access$2800(owner, a, b);
    }
}
