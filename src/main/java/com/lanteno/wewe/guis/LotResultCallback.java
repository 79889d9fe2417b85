/*
 * Captures a form, a publication and a listener, and on b passes all three with the result to
 * PollCreateForm.applySecondChoiceImage; the result must be a d.b.x.b0, or the cast throws
 * ClassCastException.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class LotResultCallback implements d.b.y.n {
  private final PollCreateForm wrapper;
  private final Publication lots;
  private final d.b.f.m listener;

  private LotResultCallback(PollCreateForm wrapper, Publication lots, d.b.f.m listener) {
    this.wrapper = wrapper;
    this.lots = lots;
    this.listener = listener;
  }

  public static d.b.y.n of(PollCreateForm wrapper, Publication lots, d.b.f.m listener) {
    return new LotResultCallback(wrapper, lots, listener);
  }

  @Override
  public void b(Object result) {
    PollCreateForm.applySecondChoiceImage(wrapper, lots, listener, (d.b.x.b0) result);
  }
}
