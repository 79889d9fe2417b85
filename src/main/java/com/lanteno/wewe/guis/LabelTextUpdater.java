/*
 * Binds a label and a Publication at creation and, on each d.b.t.k event, calls
 * PublicationPanel2.updateLabelText with both and the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/** Package-private handler for {@link PublicationPanel2} bindings. */
final class LabelTextUpdater implements d.b.t.k
{
	private final d.b.x.a1 label;
	private final Publication lot;

	private LabelTextUpdater(d.b.x.a1 label, Publication lot)
	{
		this.label = label;
		this.lot = lot;
	}

	public static d.b.t.k create(d.b.x.a1 label, Publication lot)
	{
		return new LabelTextUpdater(label, lot);
	}

	@Override
	public void a(d.b.t.i p2)
	{
		PublicationPanel2.updateLabelText(label, lot, p2);
	}
}
