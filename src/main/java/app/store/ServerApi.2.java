package app.store;

import com.lanteno.wewe.guis.AppConfig;
import com.lanteno.wewe.guis.WelcomeForm;

import d.b.f.g;
import d.b.m.w;
import d.b.x.a1;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.x0;
import d.b.x.y;
import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.CashRegister;
import app.profile.Comment;
import app.profile.Dilemma;
import app.profile.Media;
import app.profile.PubLike;
import app.profile.Publication;
import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Each public method targets one PHP script under AppConfig.phpBaseUrl. The form field names and
 * the JSON keys read back ("reponse", "root", "supports", "reference", "res") must match that
 * script exactly.
 */
public class ServerApi extends y {
    /**
     * Shared by the methods that build a request and return without reading a result. Each call
     * replaces the previous reference.
     */
    private d.b.m.f currentRequest;
	/**
	 * Re-read from the "wuser_infos" entry at the start of each method that uses it.
	 */
	private User userInfos;
    
    /**
     * Fetches the stores scanned by usr and adds each one not already present to usr.visited.
     */
    public void loadScannedStores(User usr)
    {
    	class ScannedStoresRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                // The reply is decoded as UTF-8 explicitly. The requests that build an
                // InputStreamReader without a charset decode with the platform default instead.
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	/**
        	 * Status 400 gets the connection message. Any other status shows the code and server
        	 * message, e.g. "500: Internal Server Error". The button chosen is not acted on here.
        	 */
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	// A true result from the dialog leads to t.e0().F(). Any other result calls I0()
            	// on this request.
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }

			/**
			 * No loading dialog is created for this request, so nothing is closed on completion.
			 */
			@Override
			protected void C0() {
			}
        }
		
    	ScannedStoresRequest req = new ScannedStoresRequest();
    	req.b1(AppConfig.phpBaseUrl+"get_scaned_stores.php");
        req.U0(true);
        
        req.n("ref_usr",usr.reference.c());
        
        d.b.m.s.y().t(req);
        
        // response stays null when G0 never ran, because the field starts null. map.get then
        // throws NullPointerException, and the catch below turns that into an early return with
        // usr.visited unchanged.
        Map<String,Object> map = req.response;
        List<Map<String, Object>> caisses=null;
        try{
        	caisses = 
        			(java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}

        if((caisses==null)||(caisses.size()==0)) return;
        
        for(Map<String, Object> item : caisses){
        	Caisse caisse = new Caisse();
        	caisse.getModel().i(item);
        	
        	caisse.loadImage(caisse.image.c());
        	caisse.loadDate(caisse.date.c());
        	
        	// Duplicates are filtered by contains, so the equality of Caisse decides whether a
        	// store scanned twice is added again.
        	if(!usr.visited.n().contains(caisse))
        		usr.visited.k(caisse);
        }
    }
    
    public void addStoreCaisse(CashRegister cashRegister){
    	userInfos = (User)w.g().i("wuser_infos");

		
    	currentRequest = new d.b.m.f(){
    		Map response;
    		g builder = new g();
        	// Created together with the request object, before it is sent, and closed from C0.
        	s loadingDialog = builder.S6();
			
			@Override
			protected void C0(){
				loadingDialog.q9();
				String ref = (String) response.get("reference");
				// An empty reference leaves the register's current reference untouched.
				if(! ref.isEmpty())
					cashRegister.reference.k(ref);
				s.pc("", (String) response.get("reponse"), "OK", null);
			}
			
			@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
            }
        	 
        	@Override protected void e0(int errorCode, String message) {
				if(errorCode == 400)
					s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
				else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
			}
	
    	    @Override protected void f0(Exception err) {
				if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
					 t.e0().F();
				else I0();
			}
		};
		currentRequest.b1(AppConfig.phpBaseUrl+"add_store_caisse.php");
		currentRequest.U0(true);
		currentRequest.K0("application/json");
		// The JSON body carries the register together with the current user's reference.
		currentRequest.Z0(cashRegister.toJson(userInfos.reference.c()));
		d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Merges the dilemmas and supports fetched for the draft's reference into draft.dilemmas,
     * skipping dilemmas already present.
     */
    public void loadSupports(ArtDraft draft){
    	Map<String,Object> map = fetchCurrentSupports(draft.reference.c());
        List<Map<String, Object>> dilemmaList=null;
        List<Map<String, Object>> supportList=null;
        try{dilemmaList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}
        
        try{supportList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("supports");
        }catch(NullPointerException e){}
        
        // An empty or missing list returns before draft.dilemmas is touched, so earlier entries
        // remain.
        if((dilemmaList==null)||(dilemmaList.size()==0)) return;
        
        for(Map<String, Object> item : dilemmaList)
        {
        	Dilemma d = new Dilemma();
        	d.getModel().i(item);
        	
        	// With no supports, dilemmas are still added, each without media.
        	if((supportList!=null)&&(supportList.size()!=0))
        	{
		        for(Map<String, Object> item2 : supportList)
		        {
		        	Media media = new Media();
		        	media.getModel().i(item2);
		        	// Supports are attached by matching the dilemma reference to each media's pub
		        	// field. Every support is rebuilt for every dilemma, so 10 dilemmas and 50
		        	// supports give 500 Media objects and 500 comparisons.
		        	if(d.reference.c().equals(media.pub.c()))
		        	   if(!d.medias.n().contains(media))
		        			d.medias.k(media);
		        }
        	}
        	if(!draft.dilemmas.n().contains(d))
        		draft.dilemmas.k(d);
        }
    }
    
    /**
     * Returns the parsed reply, or null when no body was parsed.
     */
    public Map<String,Object> getVoucherIssuers(String ref_manf){
    	class VoucherIssuersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	VoucherIssuersRequest req = new VoucherIssuersRequest();
    	req.b1(AppConfig.phpBaseUrl+"get_voucher_issuers.php");
        req.U0(true);
    	
        req.n("ref_manuf",ref_manf);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    /**
     * Sends the user's choice for a dilemma. The reply is not used.
     */
    public void addDilemmeChoice(String dilemma, String usr_id, String choice) {
    	currentRequest=new d.b.m.f(){
     	     @Override
     	     protected void G0(InputStream i) throws IOException {
     	         d.b.m.n parser=new d.b.m.n();
     	         // The reply is parsed only to consume it. The result is discarded and nothing
     	         // reads it.
     	         parser.s(new InputStreamReader(i));
     	     }
     	    protected void C0(){
     	     }
     	    @Override protected void e0(int errorCode, String message) {
     	         if(errorCode == 400)
     	        	s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
     	         else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
     	     	}
     	 
     		 @Override protected void f0(Exception err) {
     		 	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
     		 		t.e0().F();
     		 	else I0();
     		 }
     	 };
     	 currentRequest.b1(AppConfig.phpBaseUrl+"add_choix_dilemme.php");
     	 currentRequest.U0(true);
     	 currentRequest.n("dilemme",dilemma);
     	 currentRequest.n("user",usr_id);
     	 currentRequest.n("choix",choice);
     	d.b.m.s.y().t(currentRequest);
     }
     
     public Map<String,Object> getSelectedStoreProducts(String scarceit) {
 		class SelectedStoreProductsRequest extends d.b.m.f {
     		public Map<String,Object> response;
     		g builder = new g();
 	    	s loadingDialog = builder.S6();
 	        	
 	        @Override
			protected void C0(){
 				loadingDialog.q9();
 			}
         	
         	@Override 
         	protected void G0(InputStream input) throws IOException {
                 response = new d.b.m.n().s(
                 		new InputStreamReader(input,"UTF-8"));
             }
         	
         	@Override protected void e0(int errorCode, String message) {
                 if(errorCode == 400)
             		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                 else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
             }
         	
             @Override protected void f0(Exception err) {
             	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                 	t.e0().F();
                 else I0();
             }
         }

     	SelectedStoreProductsRequest req = new SelectedStoreProductsRequest();
     	req.b1(AppConfig.phpBaseUrl+"get_selected_store_products.php");
        req.U0(true);
         
        // String concatenation turns a null argument into the text "null", so the server then
        // receives ref_store=null rather than an empty value.
        req.n("ref_store",""+scarceit);
 		 
 		d.b.m.s.y().t(req);
         
 		return req.response;
     }
     
     /**
      * Loads the publications that fetchWeweNews returns for start and length into userInfos.pubs,
      * skipping those already present.
      */
     public void loadPublications(int start, int length)
     {
    	 userInfos = (User)w.g().i("wuser_infos");
     	Map<String,Object> map = fetchWeweNews(userInfos.reference.c(),start,length);
        List<Map<String, Object>> list=null;
        try{list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}
        
        if((list==null)||(list.size()==0)) return;
        
        for(Map<String, Object> item : list)
        {
        	Publication d = new Publication();
        	d.getModel().i(item);
        	
        	// Publications without a link load only the logo. Those with a link load both images
        	// and skip the logo.
        	if(d.link.c().isEmpty()){
        		d.loadLogo(d.logo.c());
        	}else{
        		d.loadImage1(d.image1.c());
        		d.loadImage2(d.image2.c());
        	}
        	d.loadDate(d.date.c());
        	
        	if(!userInfos.pubs.n().contains(d))
        		userInfos.pubs.k(d);
        }
     }
    
    public void addCommentLike(Comment comment){
    	userInfos = (User)w.g().i("wuser_infos");
    	currentRequest=new d.b.m.f(){
    	     @Override
    	     protected void G0(InputStream i) throws IOException {
    	         d.b.m.n parser=new d.b.m.n();
    	         parser.s(new InputStreamReader(i));
    	     }
    	    protected void C0(){
    	     }
    	    @Override protected void e0(int errorCode, String message) {
    	         if(errorCode == 400)
    	        	s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
    	         else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
    	     	}
    	 
    		 @Override protected void f0(Exception err) {
    		 	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
    		 		t.e0().F();
    		 	else I0();
    		 }
    	 };
    	 currentRequest.b1(AppConfig.phpBaseUrl+"add_comment_like.php");
    	 currentRequest.U0(true);
    	currentRequest.K0("application/json");
    	currentRequest.Z0(comment.toJson(userInfos.reference.c()));
    	d.b.m.s.y().t(currentRequest);
    }
    
    public Map<String,Object> getIssuedVouchers(String ref){
    	class IssuedVouchersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	IssuedVouchersRequest req = new IssuedVouchersRequest();
    	req.b1(AppConfig.phpBaseUrl+"get_current_issued_vouchers.php");
        req.U0(true);
    	
        req.n("ref_vcat",ref);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    public Map<String,Object> getCurrentSupports(String usr_ref, String order){
    	class CurrentSupportsRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	CurrentSupportsRequest req = new CurrentSupportsRequest();
    	req.b1(AppConfig.phpBaseUrl+"get_wewe_current_supports.php");
        req.U0(true);
    	
        req.n("ref_usr",usr_ref);
        req.n("support",order);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    public void registerPlayer(User player){
    	currentRequest=new d.b.m.f(){
    		 	Map response;
        		g builder = new g();
        		s loadingDialog = builder.S6();
    		 
    		protected void C0(){
    			loadingDialog.q9();
    			String res = (String) response.get("res");
    			
    			// The comparison is case-sensitive: a reply of "OK" takes the else branch and only
    			// shows the message.
    			if(res.equals("ok")){
    				// The welcome form opens only when the dialog returns true.
    				if(s.pc("", (String) response.get("reponse"), "OK", null))
    					new WelcomeForm().qb();
    			}else
    				s.pc("", (String) response.get("reponse"), "OK", null);
    	    }
    		 
    		 @Override 
         	protected void G0(InputStream input) throws IOException {
                 response = new d.b.m.n().s(new InputStreamReader(input));
             }
         	
         	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
         	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
    	 };
    	 currentRequest.b1(AppConfig.phpBaseUrl+"register_player.php");
    	 currentRequest.U0(true);
    	 currentRequest.K0("application/json");
    	 // Unlike the other JSON bodies, the player's JSON is built without a user reference.
    	 currentRequest.Z0(player.toJson());
    	 d.b.m.s.y().t(currentRequest);
     }
    
    /**
     * Fetches the voters for one choice of a publication, merges them into pub.voters and shows
     * them in a popup.
     */
    public void showDilemmaVoters(Publication pub,String choice)
    {
    	class DilemmaVotersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	DilemmaVotersRequest req = new DilemmaVotersRequest();
    	req.b1(AppConfig.phpBaseUrl+"get_dilemma_voters.php");
        req.U0(true);
    	
        req.n("ref_pub",pub.reference.c());
        req.n("choice",choice);
        
        d.b.m.s.y().t(req);
        
        Map<String,Object> map = req.response;
        List<Map<String, Object>> list=null;
        try{
        	list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}

        if((list!=null)&&(list.size()!=0)){
	        // The old voters are cleared only when the reply holds at least one entry. An empty or
	        // unparsed reply leaves the previous voters in place, and the popup below lists them.
	        pub.voters.clear();
	        
	        for(Map<String, Object> item : list){
	        	PubLike liker = new PubLike();
	        	liker.getModel().i(item);
	        	liker.loadAvatar(liker.strLogo.c());
	        	
	        	if(!pub.voters.n().contains(liker))
	        		pub.voters.k(liker);
	        }
        }
        
        q entriesList = new q(new d.b.x.n1.b_2(2));
        entriesList.N8(true);
        entriesList.Y5(false);
        s cmCountPopup = new s();
        cmCountPopup.Y5(false);
        cmCountPopup.Zb(true);
        cmCountPopup.H8(new d.b.x.n1.a_2());	      
        d.b.x.f btnMore = new d.b.x.f("X", "BtnMore");
        btnMore.y7(ActionForwarderA.create(cmCountPopup));
        cmCountPopup.R6("Center", d.b.x.n1.e_2.u(entriesList, d.b.x.n1.c_2.r(btnMore)));  
        
        // The size is read after the merge above, so the "Aucun votant" label appears only when
        // pub.voters is still empty at this point.
        if(pub.voters.size()==0){
	        	a1 noMember = new a1("\nAucun votant pour "+choice);
	 	        noMember.U7(15);
	 	        noMember.m6("profilTP");
	 	        noMember.Q7(false);
	 	        noMember.x5(false);
	 	        entriesList.Q6(noMember);
        }else{
	        for(PubLike i : pub.voters){
	        	d.b.f.k entry = new d.b.f.k(i.pseudo.c());
		        entry.i9("UsrEntry");
		        entry.r(i.getRoundImage());
		        entry.a9("West");
		        entry.m6("Label");
				entry.l1().B1((byte) 0);
		        entry.l1().r1(20, 0, 0, 0);
		        
		        d.b.x.n cmlistEntry = d.b.x.n1.a_2.m(
		        		d.b.x.n1.b_2.n(entry));
		        x0 bdr = new x0(2.0F, 2, 0, 1.0F);
		        cmlistEntry.m6("CommentListEntry"); 
		        d.b.x.p1.g style = cmlistEntry.l1();
		        d.b.x.p1.f font = d.b.x.p1.f.J0();
		        font.W0(0);
		        font.X0(0);
		        font.P0(12);
		        font.F0(j2_2);
		        font.V0(bdr);
		        style.H0(font);
		        style.z0(0x31aaff); 
		        style.F0(255); 
		        cmlistEntry.S4("voter", i);
		        
		        entriesList.Q6(cmlistEntry);
	        }
        }
        cmCountPopup.qb();   
    }
    
    /**
     * Same merge as loadSupports, but the data comes from getCurrentSupports and goes into
     * usr.manufMediasQr.
     */
    public void loadSupportList(User usr,String usr_ref, String order){
    	Map<String,Object> map = getCurrentSupports(usr_ref,order);
        List<Map<String, Object>> dilemmaList=null;
        List<Map<String, Object>> supportList=null;
        try{dilemmaList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}
        
        try{supportList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("supports");
        }catch(NullPointerException e){}
        
        // An empty or missing list returns before usr.manufMediasQr is touched.
        if((dilemmaList==null)||(dilemmaList.size()==0)) return;
        
        for(Map<String, Object> item : dilemmaList)
        {
        	Dilemma d = new Dilemma();
        	d.getModel().i(item);
        	
        	if((supportList!=null)&&(supportList.size()!=0))
        	{
		        for(Map<String, Object> item2 : supportList)
		        {
		        	Media media = new Media();
		        	media.getModel().i(item2);
		        	if(d.reference.c().equals(media.pub.c()))
		        	   if(!d.medias.n().contains(media))
		        			d.medias.k(media);
		        }
        	}
        	// Unlike loadSupports, each dilemma's text is loaded before it is added.
        	d.loadText(d.text.c());
        	if(!usr.manufMediasQr.n().contains(d))
        		usr.manufMediasQr.k(d);
        }
    }
    
    /**
     * Posts a new dilemma as JSON with the current user's reference.
     */
    public void addDilemme(Publication dilemme){
    	userInfos = (User)w.g().i("wuser_infos");
		
    	currentRequest = new d.b.m.f(){
    		Map response;
    		g builder = new g();
        	s loadingDialog = builder.S6();
			
			@Override
			protected void C0(){
				loadingDialog.q9();
				String ref = (String) response.get("reference");
				// The reference is stored before both image updates so they run against the
				// reference the server returned. With an empty reference neither update runs.
				if(! ref.isEmpty()){
					dilemme.reference.k(ref);
					updateDilemme1Image(dilemme);
					updateDilemme2Image(dilemme);
				}
				s.pc("", (String) response.get("reponse"), "OK", null);
			}
			
			@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
                input.close();
            }
        	 
        	@Override protected void e0(int errorCode, String message) {
				if(errorCode == 400)
					s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
				else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
			}
	
    	    @Override protected void f0(Exception err) {
				if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
					 t.e0().F();
				else I0();
			}
		};
		currentRequest.b1(AppConfig.phpBaseUrl+"add_dilemme.php");
		currentRequest.U0(true);
		currentRequest.K0("application/json");
		currentRequest.Z0(dilemme.toJson(userInfos.reference.c()));
		d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Loads the dilemmas returned for usr into userInfos.dilemmas, skipping those already present.
     */
    public void loadDilemmas(String usr)
    {
    	userInfos = (User)w.g().i("wuser_infos");
    	Map<String,Object> map = fetchAuthDilemmas(usr);
        List<Map<String, Object>> list=null;
        try{list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}
        
        if((list==null)||(list.size()==0)) return;
        
        for(Map<String, Object> item : list)
        {
        	Publication d = new Publication();
        	d.getModel().i(item);
        	d.loadImage1(d.image1.c());
    		d.loadImage2(d.image2.c());
        	// Each loaded dilemma takes the company name and country of the current user, not
        	// values from the reply.
        	d.companies.k(userInfos.companyName.c());
        	d.countries.k(userInfos.country.c());
        	d.loadDate(userInfos.strLogo.c());
        	if(!userInfos.dilemmas.n().contains(d))
        		userInfos.dilemmas.k(d);
        }
     }
}
