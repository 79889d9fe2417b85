/*
 * Binds a PollCreateForm, a Publication and a d.b.f.m, and b forwards all three with its argument
 * to PollCreateForm.applyFirstChoiceImage.
 */
package com.lanteno.wewe.guis;

final class ServerResponseHandler implements d.b.y.n {
    private final app.profile.Publication lot;
    private final d.b.f.m requestData;
    private final PollCreateForm owner;

    private ServerResponseHandler(final PollCreateForm owner, final app.profile.Publication lot, final d.b.f.m requestData) {
        this.owner = owner;
        this.lot = lot;
        this.requestData = requestData;
    }

    public static d.b.y.n create(final PollCreateForm owner, final app.profile.Publication lot, final d.b.f.m requestData) {
        return new ServerResponseHandler(owner, lot, requestData);
    }

    @Override
    public void b(final Object arg0) {
        // The argument is cast to d.b.x.b0, so an object of any other type throws
        // ClassCastException, while null passes the cast unchanged.
        PollCreateForm.applyFirstChoiceImage(this.owner, this.lot, this.requestData, (d.b.x.b0) arg0);
    }
}
