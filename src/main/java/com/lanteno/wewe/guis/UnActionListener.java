/*
 * Holds one LoginForm; each H call hands that form and the event to LoginForm.access$2800 and does
 * nothing more.
 */
package com.lanteno.wewe.guis;

final
class  UnActionListener implements d.b.x.k1.b_2 {
    private final LoginForm owner;
    private UnActionListener(LoginForm owner) { this.owner = owner; }
    public static d.b.x.k1.b_2 create(final LoginForm loginForm) { return new UnActionListener(loginForm); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { LoginForm.access$2800(owner, evt); }
}
