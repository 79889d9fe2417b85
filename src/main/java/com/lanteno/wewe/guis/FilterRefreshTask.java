/*
 * Wraps one MainScreen.refreshFilter call in a Runnable: create fixes its five arguments, and each
 * run() repeats that same call on the same objects, in the same order.
 */
package com.lanteno.wewe.guis;

final class FilterRefreshTask implements Runnable {
    private final MainScreen owner;
    private final d.b.x.q firstList;
    private final d.b.f.m ratingCounter;
    private final d.b.x.q secondList;
    private final d.b.x.y parentForm;

    /**
     * firstList and secondList share a type, so swapping them still compiles but changes which
     * list refreshFilter receives in each position.
     */
    private FilterRefreshTask(MainScreen owner, d.b.x.q firstList, d.b.f.m ratingCounter, d.b.x.q secondList, d.b.x.y parentForm) {
        this.owner = owner;
        this.firstList = firstList;
        this.ratingCounter = ratingCounter;
        this.secondList = secondList;
        this.parentForm = parentForm;
    }

    public static Runnable create(MainScreen owner, d.b.x.q firstList, d.b.f.m ratingCounter, d.b.x.q secondList, d.b.x.y parentForm) {
        return new FilterRefreshTask(owner, firstList, ratingCounter, secondList, parentForm);
    }

    @Override
    public void run() {
        MainScreen.refreshFilter(this.owner, this.firstList, this.ratingCounter, this.secondList, this.parentForm);
    }
}
