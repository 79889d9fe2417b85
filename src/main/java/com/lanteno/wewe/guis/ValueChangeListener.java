package com.lanteno.wewe.guis;

/**
 * Passes the old and new values to ConsumerListScreen2.access$2800 for the screen bound at
 * creation.
 */
final class ValueChangeListener implements d.b.x.k1.e_2 {
    private final ConsumerListScreen2 target;

    private ValueChangeListener(ConsumerListScreen2 target) {
        this.target = target;
    }

    public static d.b.x.k1.e_2 create(ConsumerListScreen2 listener) {
        return new ValueChangeListener(listener);
    }

	@Override
	public void a(int oldValue, int newValue) {
		ConsumerListScreen2.access$2800(target,oldValue, newValue);
	}
}
