package com.lanteno.wewe.guis;

/**
 * Forwards each event to PollListScreen.access$3800 with the input and publication captured at
 * creation.
 */
final class SubReplyClickListener implements d.b.t.k {
  private final d.b.x.a1 input;

  private final app.profile.Publication data;

  private SubReplyClickListener(d.b.x.a1 input,
      app.profile.Publication data) {
    this.input = input;
    this.data = data;
  }

  public static d.b.t.k create(d.b.x.a1 input,
      app.profile.Publication data) {
    return new SubReplyClickListener(input, data);
  }

  @Override
  public void a(d.b.t.i evt) {
    PollListScreen.access$3800(input, data, evt);
  }
}
