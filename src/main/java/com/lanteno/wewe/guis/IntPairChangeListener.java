package com.lanteno.wewe.guis;

/**
 * Forwards int-int change callbacks to the handler in StoreListPanel.
 */
final class IntPairChangeListener implements d.b.x.k1.e_2 {

    /**
     * Panel whose handler receives the callbacks.
     */
    private final StoreListPanel target;

    /**
     * Private constructor enforces use of the static factory method.
     */
    private IntPairChangeListener(StoreListPanel target) {
        this.target = target;
    }

    /**
     * Factory method for creating a new instance of this listener.
     *
     * @param target panel receiving the callbacks.
     * @return a new listener instance.
     */
    public static d.b.x.k1.e_2 create(StoreListPanel target) {
        return new IntPairChangeListener(target);
    }

    /**
     * Both values are passed on in the order received, sourceX first. No range check is made, so
     * any int, negative included, reaches the handler.
     */
    @Override
    public void a(int sourceX, int targetY) {
        StoreListPanel.onSearchChanged(
            target,
            sourceX,
            targetY
        );
    }
}
