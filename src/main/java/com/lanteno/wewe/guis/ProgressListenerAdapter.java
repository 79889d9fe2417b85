/*
 * Relays each (current, total) pair that reaches a() to ProductMenuForm.updateProgress, together
 * with the form given to create.
 */
package com.lanteno.wewe.guis;

final class ProgressListenerAdapter implements d.b.x.k1.e_2
{
    private final ProductMenuForm owner;

    private ProgressListenerAdapter(ProductMenuForm owner)
    {
        this.owner = owner;
    }

    public static d.b.x.k1.e_2 create(ProductMenuForm owner)
    {
        return new ProgressListenerAdapter(owner);
    }

    @Override
    public void a(int current, int total)
    {
        ProductMenuForm.updateProgress(owner, current, total);
    }
}
