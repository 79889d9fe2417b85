/*
 * Captures one queue and one item at creation, and each call to run hands both, unchanged, to
 * RecipeVideoForm.access$2900.
 */
package com.lanteno.wewe.guis;

final class CiRunTask implements Runnable{
    
    private final d.b.x.q queue;
    
    private final d.b.f.j item;
    
    private CiRunTask(d.b.x.q queue, d.b.f.j item) {
        this.queue = queue;
        
        this.item = item;
    }
    
    public static Runnable create(d.b.x.q queue, d.b.f.j item) {
        return new CiRunTask(queue, item);
    }
    
    @Override
    public void run() {
        RecipeVideoForm.access$2900(queue, item);
    }
}
