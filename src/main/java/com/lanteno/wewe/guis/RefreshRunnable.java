/*
 * Captures a String and a d.b.x.q so the pair can run as a Runnable. Each run calls
 * RecipeVideoForm.access$2800 with both, so repeated runs repeat that call with the same values.
 */
package com.lanteno.wewe.guis;

final class RefreshRunnable implements Runnable {
    private final String owner;

    private final d.b.x.q panel;

    private RefreshRunnable(String owner, d.b.x.q panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public static Runnable create(String owner, d.b.x.q panel) {
        return new RefreshRunnable(owner, panel);
    }

    @Override
    public void run() {
        RecipeVideoForm.access$2800(this.owner, this.panel);
    }
}
