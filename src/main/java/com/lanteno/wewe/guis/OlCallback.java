/*
 * Binds a StoreProfileForm and a User; b takes an Object result, casts it to d.b.x.b0 and passes
 * it with both to StoreProfileForm.access$4300.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class OlCallback implements d.b.y.n{
    private final StoreProfileForm owner;
      
    private final User model;
    
    private OlCallback(StoreProfileForm owner, User model) {
        this.owner = owner;
        
        this.model = model;
    }
    
    public static d.b.y.n create(StoreProfileForm owner, User model) {
        return new OlCallback(owner, model);
    }
    
    @Override
    public void b(Object res) {
        // A result of any other type makes this cast throw ClassCastException.
        StoreProfileForm.access$4300(owner, model, (d.b.x.b0) res);
    }
}
