/*
 * Forwards each event from H to BrandProductsForm.access$2300 with the ArtDraft and String fixed
 * at creation, so the same text goes out on every event.
 */
package com.lanteno.wewe.guis;

final class TextListener implements d.b.x.k1.b_2 {
	private final app.profile.ArtDraft data;
	private final String text;
	
	private TextListener(app.profile.ArtDraft data, String text) {
		this.data = data;
		this.text = text;
	}
	
	public static d.b.x.k1.b_2 create(app.profile.ArtDraft data, String text) {
		return new TextListener(data, text);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		BrandProductsForm.access$2300(data, text, arg0);
	}

}
