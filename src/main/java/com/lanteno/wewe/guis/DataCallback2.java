/*
 * Singleton callback that casts each object passed to b to d.b.m.z.c_2 and forwards it to
 * MainScreen.access$2300.
 */
package com.lanteno.wewe.guis;

final class DataCallback2 implements d.b.y.n {
    private static final DataCallback2 instance = new DataCallback2();

    private DataCallback2() {
    }

    public static d.b.y.n getInstance() {
        return instance;
    }

    @Override
    public void b(Object obj) {
       MainScreen.access$2300((d.b.m.z.c_2) obj);
    }
}
