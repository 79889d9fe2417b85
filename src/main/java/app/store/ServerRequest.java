/*
 * A request whose constructor obtains a dialog from a new g through S6. C0 calls q9 on that
 * dialog, G0 parses the UTF-8 body into the public result map, which starts null, and e0 and f0
 * call s.pc with fixed texts.
 */
package app.store;

import d.b.f.g;
import d.b.m.f;
import d.b.m.n;
import d.b.x.s;
import d.b.x.t;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

class ServerRequest extends f{
    public Map<String,Object> result;
    g progress;
    s progressDialog;
    ServerRequest (ServerApi serverApi) {
        progress = new g();
        progressDialog = progress.S6();
    }

    @Override
    protected void C0 () {
        progressDialog.q9();
    }

    @Override
    protected void G0 (InputStream input) throws IOException {

        n p = new n();
        result = p.s( new InputStreamReader(input, "UTF-8") );
    }

    @Override
    protected void e0 ( int responseCode, String message ) {
        // Code 400 gets its own fixed connection text; every other code puts the code and message
        // into the text, for example "500: " followed by the message.
        if(responseCode == 400){
            s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
        }else{
            s.pc("Error",responseCode + ": " + message,"Retry","Cancel");
        }

    }

    @Override
    protected void f0 ( Exception err ) {
        boolean goback = s.pc(
                "PROBLEME DE CONNEXION",
                "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                 "Quitter",  "Réessayer");
        // A true result from s.pc leads to t.e0().F(), while false calls I0 on this request.
        if(goback){
            t.e0().F();
        }else {
            I0();
        }
    }
}
