package com.lanteno.wewe.guis;

/**
 * Holds everything the profile form captured and passes it, with each event, to
 * ProfileForm.saveProfile.
 */
final class ResultRefreshListener implements d.b.x.k1.b_2 {

    private final ProfileForm owner;
    private final d.b.x.r1.k storeSource;
    private final d.b.x.c1 picker1;
    private final d.b.x.c1 field1;
    private final d.b.x.c1 field2;
    private final d.b.x.c1 picker2;
    private final d.b.x.c1 field3;
    private final d.b.x.c1 picker3;
    private final d.b.x.a1 field4;
    private final d.b.x.a1 field5;
    private final d.b.x.c1 field6;

    private ResultRefreshListener(ProfileForm owner, d.b.x.r1.k storeSource,
            d.b.x.c1 picker1, d.b.x.c1 field1, d.b.x.c1 field2, d.b.x.c1 picker2,
            d.b.x.c1 field3, d.b.x.c1 picker3,
            d.b.x.a1 field4, d.b.x.a1 field5, d.b.x.c1 field6) {
        this.owner = owner;
        this.storeSource = storeSource;
        this.picker1 = picker1;
        this.field1 = field1;
        this.field2 = field2;
        this.picker2 = picker2;
        this.field3 = field3;
        this.picker3 = picker3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    public static d.b.x.k1.b_2 create(ProfileForm owner,  d.b.x.r1.k storeSource,
            d.b.x.c1 picker1, d.b.x.c1 field1, d.b.x.c1 field2, d.b.x.c1 picker2,
            d.b.x.c1 field3, d.b.x.c1 picker3, d.b.x.a1 field4, d.b.x.a1 field5, d.b.x.c1 field6) {
        return new ResultRefreshListener(owner, storeSource,
                picker1, field1, field2, picker2,
                field3, picker3,
                field4, field5, field6);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // The arguments go by position, and most share type c1. Swapping two of them still
        // compiles but sends values to the wrong parameters, so keep this order in step with
        // saveProfile.
        ProfileForm.saveProfile(owner, storeSource, picker1, field1,
                field2, picker2, field3, picker3, field4, field5, field6, event);
    }

}
