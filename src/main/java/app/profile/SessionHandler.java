/*
 * Interface exposing name, id, url and token strings, plus runAsync(url, callback).
 */
package app.profile;

public interface SessionHandler {
    String getName();
    String getId();
    String getUrl();
    String getToken();
    public void runAsync(String url, Runnable callback);
}
