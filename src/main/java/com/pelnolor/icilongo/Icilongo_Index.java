/*
 * Shows a scrollable, filterable list of numbered hymn titles and an autocomplete search box, and
 * opens the Icilongo activity with the tapped title sent as the "title" extra. onCreateView only
 * inflates the layout and installs the crash handler. onStart then finds the list, search box,
 * clear button and ad through the host activity, so those views must already be in the activity's
 * hierarchy by that point. The list's scroll state is captured into mListInsanceState by
 * onSaveInstanceState and reapplied in onResume, which runs after onStart has set the adapter. The
 * list's background colour comes from the default shared preference "bgColor".
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One instance can outlive several view creations, so its fields keep their values across them;
 * dataArray is static and shared by both adapters built in onStart.
 */
public class Icilongo_Index extends Fragment
{
	/**
	 * Bundle key under which onSaveInstanceState puts the ListView state; restoring within this
	 * fragment reads mListInsanceState rather than this Bundle entry.
	 */
	private static final String LIST_INSTANCE_STATE = null;
	/**
	 * Assigned in onStart and read by onSaveInstanceState and onResume, which both rely on onStart
	 * having run first.
	 */
	private ListView mainListView;
	
	 /**
	  * Rebuilt over dataArray on every onStart, replacing the adapter from any earlier start.
	  */
	 private ArrayAdapter<String> listAdapter ;
	/**
	 * Host activity captured in onCreateView; every later view lookup, Intent, resource read and
	 * finish call goes through it.
	 */
	Activity context;

	// The list of song titles.
	static String[] dataArray =  new String[]{"1. Masibonge Inkosi","2. Ukumbonga Ujesu","3. Umhlobo Wami","4. Ngino Jesu","5. Unguye Nanamhla",
    		
    		"6. Masihlokomise","7. Umhlengi Wami","8. Ngingowakho","9. Udumo Oluhle","10. Bayethe Nkosi Yamakhosi",
    		
    		"11. Jabulani Nami","12. Luyisimanga Uthando Lolu","13. Ebenezer Lami","14. Indumiso","15. Ujesu Umgumhlobo",
    		
    		"16. Masimdumise Ujehova ","17. Zanini Zizwe Bo","18. Uthando Lukababa","19. Masihlabelele","20. Nxa Ngikhumbula",
    		
    		"21. Malenanele Izulu","22. Siyabonga Umusa","23. Masishi Ingoma","24. Ngiyocula","25. Yeka Uthando",
    		
    		"26. Ngihlabelele Udaba","27. Njengenyoni","28. Ufikil Ukhisimusi","29. Vuka Sekusile","30. Weza Ukungifuna",
    		
    		"31. Halala Khisimisi","32. Ukuzalwa Komsindisi","33. Sinokhisimusi","34. Buhle Ubusuku","35. Umnyaka Omusha",
    		
    		"36. Ujesu Igama Lakhe Limnadi","37. Igama Likajesu","38. Umnyaka Wenkosi","39. Limnandi Kimi","40. Indaba Emnandi",
    		
    		"41. Ujesu Nguye Njalo","42. Bongani Igama","43. Inqaba Yami","44. Inyanga Enkulu","45. Ujesu Usenjalo",
    		
    		"46. Yizwani Indaba","47. Wabampofu","48. Hosiyana","49. Wozanini","50. Ythini Na",

    		"51. Ngimkhumbula","52. Wazinikela Ekufeni","53. Imvana Engenacala","54. Jesu Esiphambanweni","55. UMHLATSHELO WEZONO",

    		"56. THINA SIHLENGIWE","57. IGAZI LIKAJESU","58. LINAMADLA IGAZI LEMVANA","59. ICULO NGEGOLGOTHA","60. Hlengiwe",

    		"61. Masibonge Inkosi","62. Bayethe Nkosi","63. Umthombo Wasegolgotha","64. Sesingabantwana","65. Umvikeli Wethu",

    		"66. Ukwenyuka Kwakhe","67. Usehlisele Umoya","68. Umoya Ongcwele","69. Thela Moya","70. Thuma Umlilo Ongcwele",

    		"71. Uyamazi Umoya","72. Iphentekoste","73. Vuthisa Jesu Umlilo","74. Ngiqhutshwa Ngumoya","75. Nkosi Ngiyabheka Kuwe",

    		"76. Ngihlambulule Mhlengi Wami","77. Kanye Nawe","78. Ukuthula Enhliziywenu","79. Ngihlanze Emoyeni","80. Umzuzu Nojesu",

    		"81. Yiba Nomusa","82. Ngiyeza Nginje","83. Musa Ukungindlula","84. Isikhathi Somkhuleko","85. Nginokona",	
    		
    		"86. Kuyeza Ukuhlwa","87. Khanyisa Nkosi","88. Ngingathola Umusa Na","89. Nkosi Ake Ukhulume","90. Ngithemba Igazi",

    		"91. Ungihlolisise","92. Woza Kweyami Indlu","93. Thixo Sibusise","94. Uyezwa Nkosi","95. Ngilapha Mfeli Wami",

    		"96. Thatha Ukuphila Kwami","97. Yiba Nami","98. Yifune Inkosi","99. Ngikukhonze","100. Ngibheka Kuwe",

    		"101. Thula Nya","102. Idwala Lami","103. Jabulani Bazalwane","104. Vumani Bethu","105. Uthando Lwakho Lwangahlula",

    		"106. Bongani Ujesu Enimaziyo","107. Ngineculo","108. Izithembiso Zenkosi ","109. Ngingumhambi","110. Yek Inhlanhla",

    		"111. WONGIGCINA NGCI","112. THEMBA ENKOSINI","113. BIKA KUJESU","114. UMHLOBO","115. ABANTWANA BENKOSI",

    		"116. Esandleni Somusa","118. Bala Izibusiso Zakho","121. Siqonda Ekhaya","127. Umholi Omuhle","137. Ubusisiwe",

    		"138. Ngifumene Iparele","139. Sengiyazi Inkoso","140. Nginomhlo","141. Sengimfumene","142. Okwaphezulu",

    		"143. Uyinjalobula Yami","144. Njengendluzele","145. Qhubekela Phambili","146. Umoya Wezwe","147. Yakha Edwaleni",

    		"148. Thabatha Izindla Zami","149. Busa Nkosi Yami","150. Izwi Lokuphila","151. Ngithanda Indaba Endala","152. Umkhumbi",

    		"153. Umhlobo Wakho","154. Kuphelele","155. Amanzi Okuphila","156. Woza Kujesu Umfeli Wakho","157. Lifikikelo Ivangeli",

    		"158. Uyamazi Ujesu Yini","159. Ungamcishi Indawo","160. Mabutho Esiphambano","161. Sophatha Izinyanda","162. Yimani Isibindi",

    		"163. Uyamuzwa Umsindisi","164. Indaba Emnandi","165. Usuzwile","166. Ivangeli Elidala","167. Icilongo Levangeli",

    		"168. Indaba Endala","169. Ngikunxusela","170. Sekusile","171. Nanto Udaba","172. Buya Mngane",

    		"173. Umthimba","174. Uthini Ngojesu","175. Mvulele Ujesu","176. Phenduka Namhla","177. Buya Mntwana",

    		"178. Phaphamani Bazalwane","179. Usaphila Na","180. Nangu Mina Nkosi","181. Amandla Omsindisi","182. Yiba Yiqhawe",

    		"183. Sengikhishiwe Odakeni","184. Wabani Yizwa","185. Wonke Othandayo","186. Phenduka","187. Uyathnda Ukungena Na",

    		"188. Yizwani Bandla","189. Ngingene Na","190. Umalusi Olungileyo","191. Yek Ihlanhla Esinayo","192. Izihlambi Zomusa",

    		"193. Nguye Ujesu","194. Nkosi Sihlangene","195. Umalusi Omuhle","196. Sinomalusi","197. Sesibuthene Baba",

    		"198. Yeka Uthando","199. Sesizwile","200. Emva Kwenshumayelo","201. Sesilapha Emanzini","202. Umbhapathizo",

    		"203. Malusi Butha Abakho","204. Sesihlangene","205. Nkosi Sifunze","206. Ukuvula Indlu Yesonto","207. Funda Ibhayibheli",

    		"208. Ibhayibheli Yeka Imfuyo","209. Ibhayibheli Lami","210. Ezinyaweni Zakhe","211. Emthimbeni","212. Ukumbelwa",

    		"213. Uyadlula","214. Siyadlula","215. Nina Enisebasha","216. Ezinsukwini Zobusha","217. Yek Ubuhle Bokumazi",

    		"218. Uyangithanda","219. Ngiyothemba Muphi","220. Nang Umsindisi Uyanibiza","221. Sitholile Umhlobo","222. Bayajaja",

    		"223. Yizwanini","224. Mayibongwe Imvana","225. Isontaskole","226. Sibheka Ezulwini","227. Umuzi Wami",

    		"228. Ngizobona Ubuso Bakhe","229. Ijerusalema Elisha","230. Lihle Ikhaya Lami","231. Siyeza Isikhathi","232. Ngizomazi Ujesu",

    		"233. Ikhaya Elihle","234. Siyakuma Enkosoni","235. Obani Lapho","236. Ngaphesheya","237. Kuyintando Yenkosi",

    		"238. Ukulangazelela Izulu","239. Ngingumfokazi","240. Nxa Ebizwa Amagama","241. Kuyadlula Isikhathi","242. Lalelani Izwi",

    		"243. Ngishambi","244. Sobonga Na","245. Izwe Elihle","246. Masokhele Izimhaqa","247. Bhekani Phezulu",

    		"248. Busa Nkosi Emhlabeni","249. Kuyothula Du","250. Iyeza Inkosi Yezulu","251. Kungabangovivi","252. Mhla Ezayo",

    		"253. Ukuzithiba","254. Ukuvalelisana","255. Ihubo Lokuvuma","256. Sekusile","257. Nxa Lishona",

    		"258. Umusa Omkhulu","259. Entabeni Ekude","260. UMA UTHOKOZA","261. Uphi Umhlobo Onjengojesu","000. Choruses",

    		"001. Nkosi Ngimise Phezulu","002. Busuku Obuhle","003. Emlanjeni","004. Nyathela Ngamandla","004. Namhla Nkosi",

    		"005. Thela Moya","006. Taru! Bawo","007. Phakamani Makristu","008. Wazithwal Izono","009. Kubo Bonke Oothixo",

    		"010. Ngiyamuzwa Umsindisi","011. U Jesu Wam Uyaphila","012. Lihle Izulu","013. Singabahambayo",}; 

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // Stored before anything else so that onStart and the click listeners can use the
        // activity.
        context = getActivity();
        // attachToRoot is false because the framework adds the returned view to container itself;
        // attaching here as well would add it twice.
        View rootView = inflater.inflate(R.layout.sotho_index , container, false);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this fragment, handing it the activity and MainActivity.class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(context,MainActivity.class));//Set uncaught expection handler
        
        // mListInsanceState is set only by onSaveInstanceState, so on a first creation this is
        // skipped.
        if (mListInsanceState != null)
		{
		 	mainListView.onRestoreInstanceState(mListInsanceState);
		 }
        
        return rootView;
    }
	
	// Called every time the fragment is shown again
	@Override
	public void onStart() 
	{
	// The framework requires the super call; without it, starting the fragment throws.
	super.onStart();

		//My First App ad -ADMob
	AdView adView = (AdView) context.findViewById(R.id.adView);
	// The AdView is found in the activity's layout, not in rootView; the request agent string only
	// tags the request, and loadAd fetches the ad in the background.
	AdRequest adRequest = new AdRequest.Builder()
	    .setRequestAgent("android_studio:ad_template").build();
	adView.loadAd(adRequest);
	//End of my first Ad
	
	if (mListInsanceState != null)
		{
		 	// Setting a new adapter below resets the list, so onResume applies the same saved
		 	// state again once the adapter is in place.
		 	mainListView.onRestoreInstanceState(mListInsanceState);
		 }
	
                // Find the ListView resource.   
                mainListView = (ListView) context.findViewById( R.id.listview1 );  
                
                 // Create ArrayAdapter using the song title list.  
                listAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dataArray); 
                
                // Set the ArrayAdapter as the ListView's adapter.  
                mainListView.setAdapter( listAdapter );  
                
                // Typing while the list has focus filters the ArrayAdapter by word prefix,
                // ignoring case; for example "jesu" keeps "4. Ngino Jesu" and "54. Jesu
                // Esiphambanweni" but drops "45. Ujesu Usenjalo", since no word there starts with
                // "jesu".
                mainListView.setTextFilterEnabled(true);
                
                  // Rows use simple_list_item_1, whose root is a TextView, so the cast below
                  // holds. The extra is the displayed text including its number, for example "3.
                  // Umhlobo Wami".
                  mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, final View view,
                      int position, long id) {
                    // Get the inner View of the list item.
                    TextView clickedView = (TextView) view;
                    // Create a new Intent.
                    Intent intent = new Intent(context, Icilongo.class);
                    // Pass over some information to the detail activity.
                    intent.putExtra("title",clickedView.getText());
                    
                    // Start an Activity with the Intent.
                    startActivity(intent);
                      }

                  });
                  
                  // Separate adapter over the same titles, so filtering in the search box does not
                  // affect the list's adapter.
                  AutoCompleteTextView mySearch2 = (AutoCompleteTextView) context.findViewById(R.id.autoCompleteTextView1);
              	ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, dataArray);
              	// With a threshold of 1, suggestions appear after the first typed character; for
              	// example "Y" offers titles with a word starting with "y", such as "25. Yeka
              	// Uthando".
              	mySearch2.setThreshold(1);
              	mySearch2.setAdapter(adapter);
              	
              	//set on itemclick listener
              	mySearch2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // mySearch2 is used inside this anonymous listener, so it must stay
                    // effectively final.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                      int position, long id) {
                       // The chosen suggestion is read from the adapter at the clicked position
                       // and written back into the box, replacing the partly typed text.
                       String selection = parent.getItemAtPosition(position).toString();
                       mySearch2.setText(selection);
                       
                       // Get the inner View of the list item.
                       TextView clickedView = (TextView) view;
                       // Create a new Intent.
                       Intent intent = new Intent(context, Icilongo.class);
                       // Pass over some information to the detail activity.
                       intent.putExtra("title",clickedView.getText());
                       // Start an Activity with the Intent.
                       startActivity(intent); 
                      }
                  });
                  
                  // Button that clears the search field
                  ImageButton clear =(ImageButton) context.findViewById(R.id.clear);
                  
                  //set visibilit of button
                  if (mySearch2.hasSelection()) 
                  {
                	  // hasSelection reports highlighted text in the field, not a chosen
                	  // suggestion. The check runs once per onStart, so the button's visibility
                	  // does not change while the user types.
                	  clear.setVisibility(View.GONE);
                	}
                  else {
                  clear.setVisibility(View.VISIBLE);
                  }
                  clear.setOnClickListener(new View.OnClickListener() 
                  {
                          @Override
                          public void onClick(View v) 
                          {
                                  // Emptying the field drops below the threshold of 1, so the
                                  // dropdown shows no suggestions.
                                  mySearch2.setText("");
                              }
                      });     
                
                //background color for my listView 
                SharedPreferences sharedPrefs = PreferenceManager
                        .getDefaultSharedPreferences(context);
                
                // "NULL" is only the fallback when the key was never saved; it matches neither "1"
                // nor "2", so the light background is used.
                String bgColor = sharedPrefs.getString("bgColor", "NULL");
                
                
                  // The preference holds strings, so "1" and "2" are compared as text. Calling
                  // equals on the literal also copes with a null value; for example "2" gives the
                  // dark background, and anything else gives the light one.
                  if("1".equals(bgColor)) 
                    {
                    mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
                    } else if("2".equals(bgColor)) 
                    {
                    mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));
                    } else
                    {
                    mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
                    }
	}

	// When your pressing the EXIT button, this is called
	protected void finish() 
				{  
				    // Fragment has no finish of its own, so this closes the whole host activity
				    // and every fragment in it.
				    context.finish();
				}
	
	 @Override
     public void onSaveInstanceState(Bundle outState) 
     {
         // Called first so the framework's own fragment state is written before the list's entry
         // is added.
         super.onSaveInstanceState(outState);
         // Puts a ListView state Parcelable into the outgoing Bundle under LIST_INSTANCE_STATE.
         outState.putParcelable(LIST_INSTANCE_STATE, mainListView.onSaveInstanceState());
         // A second snapshot is kept in the field so onResume can restore the position without
         // reading the Bundle; it lasts only as long as this fragment instance.
         mListInsanceState = mainListView.onSaveInstanceState();

         
     }
	 

     /**
      * Null means no position has been saved yet, and every restore checks for it.
      */
     private Parcelable mListInsanceState = null;

   //For Resume state
     @Override
     public void onResume() 
     {
          super.onResume();
         // onResume runs after onStart, so the new adapter is already set and the restored scroll
         // position is not reset again.
         if(mListInsanceState != null) 
         {
        	 mainListView.onRestoreInstanceState(mListInsanceState);
         }
     }

}
