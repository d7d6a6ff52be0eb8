/*
 * Shows and edits the current user's profile: onCreate fills the form, service status, plan and
 * state and city spinners from values held in pref, then asks the server for the segment list and
 * renders one checkbox per segment. The segment field ties the parts together: it is loaded from
 * pref, changed by checkbox taps in getInterestView, and sent by ChangeDetailrequest, whose
 * success writes the server's reply back to pref. Tapping the avatar or the purchase button runs
 * checkPermission, then a gallery pick, a UCrop crop into a private file, and a multipart upload
 * whose returned path is saved for the next load.
 */
package com.elroro.dstreet.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.Constants;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.MessageListRequest;
import com.elroro.dstreet.model.request.SegmentListRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.UpdateUserProfileRequest;
import com.elroro.dstreet.model.response.MyRelationshipManagerResponse;
import com.elroro.dstreet.model.response.SegmentListResponse;
import com.elroro.dstreet.model.response.ServerResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.PermissionUtils;
import com.elroro.dstreet.utils.Utils;
import com.bumptech.glide.Glide;
import com.cetting.base.widget.FlowLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.yalantis.ucrop.UCrop;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Built in onCreate with this activity. checkPermission installs a fresh listener on it before
     * each request, so only the most recent listener receives the grant result.
     */
    PermissionUtils permissionUtils;
    /**
     * Shows the current avatar. onCreate loads it from the stored path and onActivityResult
     * reloads it from the cropped file. Tapping it starts the permission, pick, crop and upload
     * chain.
     */
    @BindView(R.id.imgprofile)
    CircleImageView imgprofile;
    /**
     * Request code that openGalleryForPhotos passes to startActivityForResult; onActivityResult
     * routes on it to start the crop. It must stay different from REQUEST_CROP_PHOTO, because two
     * equal constants as case labels in the same switch would not compile.
     */
    private static final int REQUEST_PICK_PHOTO = 1116;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    /**
     * Holds one checkbox per segment. updateSegmentView empties and refills it, so its children
     * match the Segment list of the last successful getsegment response.
     */
    @BindView(R.id.flLSegment)
    FlowLayout flLSegment;
    @BindView(R.id.btn_purchase_plan)
    Button btn_purchase_plan;
    @BindView(R.id.btn_change_detail)
    Button btn_change_detail;
    /**
     * Read-only status text, filled once in onCreate from pref_my_Service. The values start, pause
     * and stop are mapped to words; any other value is shown as stored.
     */
    @BindView(R.id.tvservice)
    EditText tvservice;
    /**
     * Together with tvexpire, shows the billing kind chosen by the if-chain in onCreate. tvexpire
     * is hidden for a free trial and otherwise holds the profit remaining, the profit amount or
     * the expiry date.
     */
    @BindView(R.id.tvservicetype)
    EditText tvservicetype;
    @BindView(R.id.tvexpire)
    EditText tvexpire;
    /**
     * Shows pref_Plan, or is removed from the layout with GONE when that value is an empty string.
     */
    @BindView(R.id.tvplan)
    EditText tvplan;
    /**
     * Its adapter is built from StateName. Each selection rebuilds spinnercity's adapter from the
     * matching city array, and the text of its selected item is sent as the state by
     * ChangeDetailrequest.
     */
    @BindView(R.id.spinnerstate)
    SearchableSpinner spinnerstate;
    /**
     * Gets a new adapter on every state selection, which moves the chosen city back to the first
     * entry. The saved city is restored into it only on the first selection callback, guarded by
     * isfirsttime.
     */
    @BindView(R.id.spinnercity)
    SearchableSpinner spinnercity;

    /**
     * Static, so it belongs to the class rather than to one screen and keeps its entries across
     * openings of this activity within the same process. Checkbox taps add and remove names here
     * in step with segment, but ChangeDetailrequest sends segment, not this list.
     */
    public static List<String> SegmentSelected = new ArrayList<String>();
    /**
     * Names of the segments the user has, as stored under pref_segment. onCreate replaces this
     * initial list with the one pref returns. getInterestView reads it to set each checkbox and
     * edits it on taps, and ChangeDetailrequest sends it. Every match is exact, case-sensitive
     * String equality.
     */
    List<String> segment = new ArrayList<>();
    /**
     * Every segment the server offers, refilled by getsegment. The name differs from segment above
     * only in the case of its first letter. It holds response objects whose getName values label
     * the checkboxes.
     */
    List<SegmentListResponse> Segment = new ArrayList<>();

    /**
     * Index 0 is a placeholder. The selection listener strips everything but letters and digits
     * and compares the result case-insensitively, so each display name reaches one city array:
     * Andaman & Nicobar becomes AndamanNicobar, Dadra & Nagar Haveli becomes DadraNagarHaveli.
     * Select State becomes SelectState, matches no branch and gets the one-entry Select City list.
     * A saved pref_State is matched against this display text, so it must equal an entry exactly.
     */
    String[] StateName = {"Select State", "Andaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra & Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Pondicherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    /**
     * City lists, one per state, shown in the city spinner in this order. A saved pref_City is
     * preselected only if it equals an entry exactly, because ArrayAdapter.getPosition compares
     * with equals. When a name occurs twice in one array, the spinner lists both and getPosition
     * returns the first index.
     */
    String[] AndamanNicobar = {"Alipur", "Andaman Island", "Anderson Island", "Arainj-Laka-Punga", "Austinabad", "Bamboo Flat", "Barren Island", "Beadonabad", "Betapur", "Bindraban", "Bonington", "Brookesabad", "Cadell Point", "Calicut", "Chetamale", "Cinque Islands", "Defence Island", "Digilpur", "Dolyganj", "Flat Island", "Geinyale", "Great Coco Island", "Haddo", "Havelock Island", "Henry Lawrence Island", "Herbertabad", "Hobdaypur", "Ilichar", "Ingoie", "Inteview Island", "Jangli Ghat", "Jhon Lawrence Island", "Karen", "Kartara", "KYD Islannd", "Landfall Island", "Little Andmand", "Little Coco Island", "Long Island", "Maimyo", "Malappuram", "Manglutan", "Manpur", "Mitha Khari", "Neill Island", "Nicobar Island", "North Brother Island", "North Passage Island", "North Sentinel Island", "Nothen Reef Island", "Outram Island", "Pahlagaon", "Palalankwe", "Passage Island", "Phaiapong", "Phoenix Island", "Port Blair", "Preparis Island", "Protheroepur", "Rangachang", "Rongat", "Rutland Island", "Sabari", "Saddle Peak", "Shadipur", "Smith Island", "Sound Island", "South Sentinel Island", "Spike Island", "Tarmugli Island", "Taylerabad", "Titaije", "Toibalawe", "Tusonabad", "West Island", "Wimberleyganj", "Yadita"};

    String[] AndhraPradesh = {"Adoni", "Akkarampalle", "Amadalavalasa", "Amalapuram", "Anakapalle", "Anantapur", "Anantapur", "Arempudi", "Avilala", "Badvel", "Balaga", "Banaganapalle", "Bandarulanka", "Banumukkala", "Bapatla", "Bethamcherla", "Bheemunipatnam", "Bhimavaram", "Bobbili", "Bowluvada", "Buja Buja Nellore", "Cheepurupalle", "Chennamukkapalle", "Cherlopalle", "Chidiga", "Chilakaluripet", "Chintalavalasa", "Chintapalle", "Chirala", "Chirala", "Chittoor", "Chodavaram", "Cumbum", "Dharmavaram", "Dhone", "Dommara Nandyala", "Dowleswaram", "Dwarakatirumala", "Eluru", "Gajapathinagaram", "Gavaravaram", "Giddaluru", "Gooty", "Gopavaram", "Gudivada", "Gudivada", "Gudur", "Guntakal", "Guntupalle", "Guntur", "Hindupur", "Hiramandalam", "Hukumpeta", "Ibrahimpatnam", "Ichchapuram", "Jaggaiahpet", "Jammalamadugu", "Jarjapupeta", "Kadapa", "Kadiri", "Kakinada", "Kakkalapalle", "Kalyandurg", "Kanapaka", "Kandukur", "Kanigiri U", "Kankipadu", "Kantabamsuguda", "Kanuru", "Katheru", "Kavali", "Kondapalle", "Kothavalasa", "Kovvur", "Kuppam", "Kurnool", "LA Sagaram", "Macherla", "Machilipatnam", "Madanapalle", "Malicherla", "Mamidalapadu", "Mandapeta", "Mangalagiri", "Mangalam", "Mangampeta", "Mangasamudram", "Markapur", "Modameedipalle", "Moragudi", "Morampudi", "Muddanur", "Mulaguntapadu", "Mulakuddu", "Murakambattu", "Nadim Tiruvuru", "Nagari", "Nagireddipalle", "Nakkapalle", "Nandyal", "Narasannapeta", "Narasapur", "Narasaraopet", "Narayanapuram", "Narayanavanam", "Narsipatnam", "Nellimarla", "Nellore", "Nidadavole", "Nuzvid", "Ongole", "Palacole", "Palakonda", "Palamaner", "Palasa Kasibugga", "Pamur", "Papampeta", "Parvathipuram", "Payakaraopeta", "Peda Boddepalle", "Pedana", "Peddapuram", "Perur", "Piduguralla", "Pileru", "Pithapuram", "Podili", "Ponduru", "Ponnur", "Poranki", "Prasadampadu", "Proddatur", "Pulivendla", "Punganur", "Puttur", "Rajahmundry", "Rajam", "Rajampet", "Ramachandrapuram", "Ramanayyapeta", "Ramapuram", "Ramavarappadu", "Rameswaram", "Rampachodavaram", "Rayachoti", "Rayadurg", "Renigunta", "Repalle", "Salur", "Samalkot", "Sanivarapupeta", "Satrampadu", "Sattenapalle", "Singarayakonda", "Somandepalle", "Sompeta", "Srikakulam", "Srikalahasti", "Sriramnagar", "Srisailam Project RFC Township", "Sulluru", "Suryaraopeta", "Tada Khandrika", "Tadepalle", "Tadepalligudem", "Tadigadapa", "Tadpatri", "Tangellamudi", "Tanuku", "Tekkali", "Tenali", "Thummalamenta", "Tiruchanur", "Tirumala", "Tirupati", "Tirupati NMA", "Tummikapalle", "Tuni", "Uravakonda", "Vaddeswaram", "Venkatagiri", "Veparala", "Vetapalem", "Vijayawada", "Vinnamala", "Vinukonda", "Visakhapatnam", "Vizianagaram", "Yelamanchili", "Yemmiganur", "Yenamalakuduru", "Yenumalapalle", "Yerrabalem"};

    String[] ArunachalPradesh = {"Along", "Anini", "Anjaw", "Bameng", "Basar", "Changlang", "Chowkhem", "Daporizo", "Dibang Valley", "Dirang", "Hayuliang", "Huri", "Itanagar", "Jairampur", "Kalaktung", "Kameng", "Khonsa", "Kolaring", "Kurung Kumey", "Lohit", "Lower Dibang Valley", "Lower Subansiri", "Mariyang", "Mechuka", "Miao", "Nefra", "Pakkekesang", "Pangin", "Papum Pare", "Passighat", "Roing", "Sagalee", "Seppa", "Siang", "Tali", "Taliha", "Tawang", "Tezu", "Tirap", "Tuting", "Upper Siang", "Upper Subansiri", "Yiang Kiag"};

    String[] Assam = {"Abhayapuri", "Baithalangshu", "Barama", "Barpeta Road", "Bihupuria", "Bijni", "Bilasipara", "Bokajan", "Bokakhat", "Boko", "Bongaigaon", "Cachar", "Cachar Hills", "Darrang", "Dhakuakhana", "Dhemaji", "Dhubri", "Dibrugarh", "Digboi", "Diphu", "Goalpara", "Gohpur", "Golaghat", "Guwahati", "Hailakandi", "Hajo", "Halflong", "Hojai", "Howraghat", "Jorhat", "Kamrup", "Karbi Anglong", "Karimganj", "Kokarajhar", "Kokrajhar", "Lakhimpur", "Maibong", "Majuli", "Mangaldoi", "Mariani", "Marigaon", "Moranhat", "Morigaon", "Nagaon", "Nalbari", "Rangapara", "Sadiya", "Sibsagar", "Silchar", "Sivasagar", "Sonitpur", "Tarabarihat", "Tezpur", "Tinsukia", "Udalgiri", "Udalguri", "UdarbondhBarpeta"};

    String[] Bihar = {"Adhaura", "Amarpur", "Araria", "Areraj", "Arrah", "Arwal", "Aurangabad", "Bagaha", "Banka", "Banmankhi", "Barachakia", "Barauni", "Barh", "Barosi", "Begusarai", "Benipatti", "Benipur", "Bettiah", "Bhabhua", "Bhagalpur", "Bhojpur", "Bidupur", "Biharsharif", "Bikram", "Bikramganj", "Birpur", "Buxar", "Chakai", "Champaran", "Chapara", "Dalsinghsarai", "Danapur", "Darbhanga", "Daudnagar", "Dhaka", "Dhamdaha", "Dumraon", "Ekma", "Forbesganj", "Gaya", "Gogri", "Gopalganj", "H Kharagpur", "Hajipur", "Hathua", "Hilsa", "Imamganj", "Jahanabad", "Jainagar", "Jamshedpur", "Jamui", "Jehanabad", "Jhajha", "Jhanjharpur", "Kahalgaon", "Kaimur (Bhabua)", "Katihar", "Katoria", "Khagaria", "Kishanganj", "Korha", "Lakhisarai", "Madhepura", "Madhubani", "Maharajganj", "Mahua", "Mairwa", "Mallehpur", "Masrakh", "Mohania", "Monghyr", "Motihari", "Motipur", "Munger", "Muzaffarpur", "Nabinagar", "Nalanda", "Narkatiaganj", "Naugachia", "Nawada", "Pakribarwan", "Pakridayal", "Patna", "Phulparas", "Piro", "Pupri", "Purena", "Purnia", "Rafiganj", "Rajauli", "Ramnagar", "Raniganj", "Raxaul", "Rohtas", "Rosera", "S Bakhtiarpur", "Saharsa", "Samastipur", "Saran", "Sasaram", "Seikhpura", "Sheikhpura", "Sheohar", "Sherghati", "Sidhawalia", "Singhwara", "Sitamarhi", "Siwan", "Sonepur", "Supaul", "Thakurganj", "Triveniganj", "Udakishanganj", "Vaishali", "Wazirganj"};

    String[] Chandigarh = {"Chandigarh", "Mani Marja"};

    String[] Chhattisgarh = {"Ambikapur", "Antagarh", "Arang", "Bacheli", "Bagbahera", "Bagicha", "Baikunthpur", "Balod", "Balodabazar", "Balrampur", "Barpalli", "Basana", "Bastanar", "Bastar", "Bderajpur", "Bemetara", "Berla", "Bhairongarh", "Bhanupratappur", "Bharathpur", "Bhatapara", "Bhilai", "Bhilaigarh", "Bhopalpatnam", "Bijapur", "Bilaspur", "Bodla", "Bokaband", "Chandipara", "Chhinagarh", "Chhuriakala", "Chingmut", "Chuikhadan", "Dabhara", "Dallirajhara", "Dantewada", "Deobhog", "Dhamda", "Dhamtari", "Dharamjaigarh", "Dongargarh", "Durg", "Durgakondal", "Fingeshwar", "Gariaband", "Garpa", "Gharghoda", "Gogunda", "Ilamidi", "Jagdalpur", "Janjgir", "Janjgir-Champa", "Jarwa", "Jashpur", "Jashpurnagar", "Kabirdham-Kawardha", "Kanker", "Kasdol", "Kathdol", "Kathghora", "Kawardha", "Keskal", "Khairgarh", "Kondagaon", "Konta", "Korba", "Korea", "Kota", "Koyelibeda", "Kuakunda", "Kunkuri", "Kurud", "Lohadigundah", "Lormi", "Luckwada", "Mahasamund", "Makodi", "Manendragarh", "Manpur", "Marwahi", "Mohla", "Mungeli", "Nagri", "Narainpur", "Narayanpur", "Neora", "Netanar", "Odgi", "Padamkot", "Pakhanjur", "Pali", "Pandaria", "Pandishankar", "Parasgaon", "Pasan", "Patan", "Pathalgaon", "Pendra", "Pratappur", "Premnagar", "Raigarh", "Raipur", "Rajnandgaon", "Rajpur", "Ramchandrapur", "Saraipali", "Saranggarh", "Sarona", "Semaria", "Shakti", "Sitapur", "Sukma", "Surajpur", "Surguja", "Tapkara", "Toynar", "Udaipur", "Uproda", "Wadrainagar"};

    String[] DadraNagarHaveli = {"Amal", "Amli", "Bedpa", "Chikhli", "Dadra & Nagar Haveli", "Dahikhed", "Dolara", "Galonda", "Kanadi", "Karchond", "Khadoli", "Kharadpada", "Kherabari", "Kherdi", "Kothar", "Luari", "Mashat", "Rakholi", "Rudana", "Saili", "Sili", "Silvassa", "Sindavni", "Udva", "Umbarkoi", "Vansda", "Vasona", "Velugam"};

    String[] DamanDiu = {"Dagasi", "Daman", "Diu", "Magarvara", "Nagwa", "Pariali", "Passo Covo"};

    String[] Delhi = {"Central Delhi", "East Delhi", "New Delhi", "North Delhi", "North East Delhi", "North West Delhi", "South Delhi", "South West Delhi", "West Delhi"};

    String[] Goa = {"Canacona", "Candolim", "Chinchinim", "Cortalim", "Goa", "Jua", "Madgaon", "Mahem", "Mapuca", "Marmagao", "Panji", "Ponda", "Sanvordem", "Terekhol"};

    String[] Gujarat = {"Ahmedabad", "Ahwa", "Amod", "Amreli", "Anand", "Anjar", "Ankaleshwar", "Babra", "Balasinor", "Banaskantha", "Bansada", "Bardoli", "Bareja", "Baroda", "Barwala", "Bayad", "Bhachav", "Bhanvad", "Bharuch", "Bhavnagar", "Bhiloda", "Bhuj", "Billimora", "Borsad", "Botad", "Chanasma", "Chhota Udaipur", "Chotila", "Dabhoi", "Dahod", "Damnagar", "Dang", "Danta", "Dasada", "Dediapada", "Deesa", "Dehgam", "Deodar", "Devgadhbaria", "Dhandhuka", "Dhanera", "Dharampur", "Dhari", "Dholka", "Dhoraji", "Dhrangadhra", "Dhrol", "Dwarka", "Fortsongadh", "Gadhada", "Gandhi Nagar", "Gariadhar", "Godhra", "Gogodar", "Gondal", "Halol", "Halvad", "Harij", "Himatnagar", "Idar", "Jambusar", "Jamjodhpur", "Jamkalyanpur", "Jamnagar", "Jasdan", "Jetpur", "Jhagadia", "Jhalod", "Jodia", "Junagadh", "Junagarh", "Kalawad", "Kalol", "Kapad Wanj", "Keshod", "Khambat", "Khambhalia", "Khavda", "Kheda", "Khedbrahma", "Kheralu", "Kodinar", "Kotdasanghani", "Kunkawav", "Kutch", "Kutchmandvi", "Kutiyana", "Lakhpat", "Lakhtar", "Lalpur", "Limbdi", "Limkheda", "Lunavada", "M M Mangrol", "Mahuva", "Malia-Hatina", "Maliya", "Malpur", "Manavadar", "Mandvi", "Mangrol", "Mehmedabad", "Mehsana", "Miyagam", "Modasa", "Morvi", "Muli", "Mundra", "Nadiad", "Nakhatrana", "Nalia", "Narmada", "Naswadi", "Navasari", "Nizar", "Okha", "Paddhari", "Padra", "Palanpur", "Palitana", "Panchmahals", "Patan", "Pavijetpur", "Porbandar", "Prantij", "Radhanpur", "Rahpar", "Rajaula", "Rajkot", "Rajpipla", "Ranavav", "Sabarkantha", "Sanand", "Sankheda", "Santalpur", "Santrampur", "Savarkundla", "Savli", "Sayan", "Sayla", "Shehra", "Sidhpur", "Sihor", "Sojitra", "Sumrasar", "Surat", "Surendranagar", "Talaja", "Thara", "Tharad", "Thasra", "Una-Diu", "Upleta", "Vadgam", "Vadodara", "Valia", "Vallabhipur", "Valod", "Valsad", "Vanthali", "Vapi", "Vav", "Veraval", "Vijapur", "Viramgam", "Visavadar", "Visnagar", "Vyara", "Waghodia", "Wankaner"};

    String[] Haryana = {"Adampur Mandi", "Ambala", "Assandh", "Bahadurgarh", "Barara", "Barwala", "Bawal", "Bawanikhera", "Bhiwani", "Charkhidadri", "Cheeka", "Chhachrauli", "Dabwali", "Ellenabad", "Faridabad", "Fatehabad", "Ferojpur Jhirka", "Gharaunda", "Gohana", "Gurgaon", "Hansi", "Hisar", "Jagadhari", "Jatusana", "Jhajjar", "Jind", "Julana", "Kaithal", "Kalanaur", "Kalanwali", "Kalka", "Karnal", "Kosli", "Kurukshetra", "Loharu", "Mahendragarh", "Meham", "Mewat", "Mohindergarh", "Naraingarh", "Narnaul", "Narwana", "Nilokheri", "Nuh", "Palwal", "Panchkula", "Panipat", "Pehowa", "Ratia", "Rewari", "Rohtak", "Safidon", "Sirsa", "Siwani", "Sonipat", "Tohana", "Tohsam", "Yamunanagar"};

    String[] HimachalPradesh = {"Amb", "Arki", "Banjar", "Bharmour", "Bilaspur", "Chamba", "Churah", "Dalhousie", "Dehra Gopipur", "Hamirpur", "Jogindernagar", "Kalpa", "Kangra", "Kinnaur", "Kullu", "Lahaul", "Mandi", "Nahan", "Nalagarh", "Nirmand", "Nurpur", "Palampur", "Pangi", "Paonta", "Pooh", "Rajgarh", "Rampur Bushahar", "Rohru", "Shimla", "Sirmaur", "Solan", "Spiti", "Sundernagar", "Theog", "Udaipur", "Una"};

    String[] JammuKashmir = {"Akhnoor", "Anantnag", "Badgam", "Bandipur", "Baramulla", "Basholi", "Bedarwah", "Budgam", "Doda", "Gulmarg", "Jammu", "Kalakot", "Kargil", "Karnah", "Kathua", "Kishtwar", "Kulgam", "Kupwara", "Leh", "Mahore", "Nagrota", "Nobra", "Nowshera", "Nyoma", "Padam", "Pahalgam", "Patnitop", "Poonch", "Pulwama", "Rajouri", "Ramban", "Ramnagar", "Reasi", "Samba", "Srinagar", "Udhampur", "Vaishno Devi"};

    String[] Jharkhand = {"Bagodar", "Baharagora", "Balumath", "Barhi", "Barkagaon", "Barwadih", "Basia", "Bermo", "Bhandaria", "Bhawanathpur", "Bishrampur", "Bokaro", "Bolwa", "Bundu", "Chaibasa", "Chainpur", "Chakardharpur", "Chandil", "Chatra", "Chavparan", "Daltonganj", "Deoghar", "Dhanbad", "Dumka", "Dumri", "Garhwa", "Garu", "Ghaghra", "Ghatsila", "Giridih", "Godda", "Gomia", "Govindpur", "Gumla", "Hazaribagh", "Hunterganj", "Ichak", "Itki", "Jagarnathpur", "Jamshedpur", "Jamtara", "Japla", "Jharmundi", "Jhinkpani", "Jhumaritalaiya", "Kathikund", "Kharsawa", "Khunti", "Koderma", "Kolebira", "Latehar", "Lohardaga", "Madhupur", "Mahagama", "Maheshpur Raj", "Mandar", "Mandu", "Manoharpur", "Muri", "Nagarutatri", "Nala", "Noamundi", "Pakur", "Palamu", "Palkot", "Patan", "Rajdhanwar", "Rajmahal", "Ramgarh", "Ranchi", "Sahibganj", "Saraikela", "Simaria", "Simdega", "Singhbhum", "Tisri", "Torpa"};

    String[] Karnataka = {"Afzalpur", "Ainapur", "Aland", "Alur", "Anekal", "Ankola", "Arsikere", "Athani", "Aurad", "Bableshwar", "Badami", "Bagalkot", "Bagepalli", "Bailhongal", "Bangalore", "Bangalore Rural", "Bangarpet", "Bantwal", "Basavakalyan", "Basavanabagewadi", "Basavapatna", "Belgaum", "Bellary", "Belthangady", "Belur", "Bhadravati", "Bhalki", "Bhatkal", "Bidar", "Bijapur", "Biligi", "Chadchan", "Challakere", "Chamrajnagar", "Channagiri", "Channapatna", "Channarayapatna", "Chickmagalur", "Chikballapur", "Chikkaballapur", "Chikkanayakanahalli", "Chikkodi", "Chikmagalur", "Chincholi", "Chintamani", "Chitradurga", "Chittapur", "Cowdahalli", "Davanagere", "Deodurga", "Devangere", "Devarahippargi", "Dharwad", "Doddaballapur", "Gadag", "Gangavathi", "Gokak", "Gowribdanpur", "Gubbi", "Gulbarga", "Gundlupet", "H B Halli", "H D Kote", "Haliyal", "Hampi", "Hangal", "Harapanahalli", "Hassan", "Haveri", "Hebri", "Hirekerur", "Hiriyur", "Holalkere", "Holenarsipur", "Honnali", "Honnavar", "Hosadurga", "Hosakote", "Hosanagara", "Hospet", "Hubli", "Hukkeri", "Humnabad", "Hungund", "Hunsagi", "Hunsur", "Huvinahadagali", "Indi", "Jagalur", "Jamkhandi", "Jewargi", "Joida", "K R Nagar", "Kadur", "Kalghatagi", "Kamalapur", "Kanakapura", "Kannada", "Kargal", "Karkala", "Karwar", "Khanapur", "Kodagu", "Kolar", "Kollegal", "Koppa", "Koppal", "Koratageri", "Krishnarajapet", "Kudligi", "Kumta", "Kundapur", "Kundgol", "Kunigal", "Kurugodu", "Kustagi", "Lingsugur", "Madikeri", "Madugiri", "Malavalli", "Malur", "Mandya", "Mangalore", "Manipal", "Manvi", "Mashal", "Molkalmuru", "Mudalgi", "Muddebihal", "Mudhol", "Mudigere", "Mulbagal", "Mundagod", "Mundargi", "Murugod", "Mysore", "Nagamangala", "Nanjangud", "Nargund", "Narsimrajapur", "Navalgund", "Nelamangala", "Nimburga", "Pandavapura", "Pavagada", "Puttur", "Raibag", "Raichur", "Ramdurg", "Ranebennur", "Ron", "Sagar", "Sakleshpur", "Salkani", "Sandur", "Saundatti", "Savanur", "Sedam", "Shahapur", "Shankarnarayana", "Shikaripura", "Shimoga", "Shirahatti", "Shorapur", "Siddapur", "Sidlaghatta", "Sindagi", "Sindhanur", "Sira", "Sirsi", "Siruguppa", "Somwarpet", "Sorab", "Sringeri", "Sriniwaspur", "Srirangapatna", "Sullia", "T Narsipur", "Tallak", "Tarikere", "Telgi", "Thirthahalli", "Tiptur", "Tumkur", "Turuvekere", "Udupi", "Virajpet", "Wadi", "Yadgiri", "Yelburga", "Yellapur"};

    String[] Kerala = {"Adimaly", "Adoor", "Agathy", "Alappuzha", "Alathur", "Alleppey", "Alwaye", "Amini", "Androth", "Attingal", "Badagara", "Bitra", "Calicut", "Cannanore", "Chetlet", "Ernakulam", "Idukki", "Irinjalakuda", "Kadamath", "Kalpeni", "Kalpetta", "Kanhangad", "Kanjirapally", "Kannur", "Karungapally", "Kasargode", "Kavarathy", "Kiltan", "Kochi", "Koduvayur", "Kollam", "Kottayam", "Kovalam", "Kozhikode", "Kunnamkulam", "Malappuram", "Mananthodi", "Manjeri", "Mannarghat", "Mavelikkara", "Minicoy", "Munnar", "Muvattupuzha", "Nedumandad", "Nedumgandam", "Nilambur", "Palai", "Palakkad", "Palghat", "Pathaanamthitta", "Pathanamthitta", "Payyanur", "Peermedu", "Perinthalmanna", "Perumbavoor", "Punalur", "Quilon", "Ranni", "Shertallai", "Shoranur", "Taliparamba", "Tellicherry", "Thiruvananthapuram", "Thodupuzha", "Thrissur", "Tirur", "Tiruvalla", "Trichur", "Trivandrum", "Uppala", "Vadakkanchery", "Vikom", "Wayanad"};

    String[] Lakshadweep = {"Agatti Island", "Bingaram Island", "Bitra Island", "Chetlat Island", "Kadmat Island", "Kalpeni Island", "Kavaratti Island", "Kiltan Island", "Lakshadweep Sea", "Minicoy Island", "North Island", "South Island"};

    String[] MadhyaPradesh = {"Agar", "Ajaigarh", "Alirajpur", "Amarpatan", "Amarwada", "Ambah", "Anuppur", "Arone", "Ashoknagar", "Ashta", "Atner", "Babaichichli", "Badamalhera", "Badarwsas", "Badnagar", "Badnawar", "Badwani", "Bagli", "Baihar", "Balaghat", "Baldeogarh", "Baldi", "Bamori", "Banda", "Bandhavgarh", "Bareli", "Baroda", "Barwaha", "Barwani", "Batkakhapa", "Begamganj", "Beohari", "Berasia", "Berchha", "Betul", "Bhainsdehi", "Bhander", "Bhanpura", "Bhikangaon", "Bhimpur", "Bhind", "Bhitarwar", "Bhopal", "Biaora", "Bijadandi", "Bijawar", "Bijaypur", "Bina", "Birsa", "Birsinghpur", "Budhni", "Burhanpur", "Buxwaha", "Chachaura", "Chanderi", "Chaurai", "Chhapara", "Chhatarpur", "Chhindwara", "Chicholi", "Chitrangi", "Churhat", "Dabra", "Damoh", "Datia", "Deori", "Deosar", "Depalpur", "Dewas", "Dhar", "Dharampuri", "Dindori", "Gadarwara", "Gairatganj", "Ganjbasoda", "Garoth", "Ghansour", "Ghatia", "Ghatigaon", "Ghorandogri", "Ghughari", "Gogaon", "Gohad", "Goharganj", "Gopalganj", "Gotegaon", "Gourihar", "Guna", "Gunnore", "Gwalior", "Gyraspur", "Hanumana", "Harda", "Harrai", "Harsud", "Hatta", "Hoshangabad", "Ichhawar", "Indore", "Isagarh", "Itarsi", "Jabalpur", "Jabera", "Jagdalpur", "Jaisinghnagar", "Jaithari", "Jaitpur", "Jaitwara", "Jamai", "Jaora", "Jatara", "Jawad", "Jhabua", "Jobat", "Jora", "Kakaiya", "Kannod", "Kannodi", "Karanjia", "Kareli", "Karera", "Karhal", "Karpa", "Kasrawad", "Katangi", "Katni", "Keolari", "Khachrod", "Khajuraho", "Khakner", "Khalwa", "Khandwa", "Khaniadhana", "Khargone", "Khategaon", "Khetia", "Khilchipur", "Khirkiya", "Khurai", "Kolaras", "Kotma", "Kukshi", "Kundam", "Kurwai", "Kusmi", "Laher", "Lakhnadon", "Lamta", "Lanji", "Lateri", "Laundi", "Maheshwar", "Mahidpurcity", "Maihar", "Majhagwan", "Majholi", "Malhargarh", "Manasa", "Manawar", "Mandla", "Mandsaur", "Manpur", "Mauganj", "Mawai", "Mehgaon", "Mhow", "Morena", "Multai", "Mungaoli", "Nagod", "Nainpur", "Narsingarh", "Narsinghpur", "Narwar", "Nasrullaganj", "Nateran", "Neemuch", "Niwari", "Niwas", "Nowgaon", "Pachmarhi", "Pandhana", "Pandhurna", "Panna", "Parasia", "Patan", "Patera", "Patharia", "Pawai", "Petlawad", "Pichhore", "Piparia", "Pohari", "Prabhapattan", "Punasa", "Pushprajgarh", "Raghogarh", "Raghunathpur", "Rahatgarh", "Raisen", "Rajgarh", "Rajpur", "Ratlam", "Rehli", "Rewa", "Sabalgarh", "Sagar", "Sailana", "Sanwer", "Sarangpur", "Sardarpur", "Satna", "Saunsar", "Sehore", "Sendhwa", "Seondha", "Seoni", "Seonimalwa", "Shahdol", "Shahnagar", "Shahpur", "Shajapur", "Sheopur", "Sheopurkalan", "Shivpuri", "Shujalpur", "Sidhi", "Sihora", "Silwani", "Singrauli", "Sirmour", "Sironj", "Sitamau", "Sohagpur", "Sondhwa", "Sonkatch", "Susner", "Tamia", "Tarana", "Tendukheda", "Teonthar", "Thandla", "Tikamgarh", "Timarani", "Udaipura", "Ujjain", "Umaria", "Umariapan", "Vidisha", "Vijayraghogarh", "Waraseoni", "Zhirnia"};

    String[] Maharashtra = {"Achalpur", "Aheri", "Ahmednagar", "Ahmedpur", "Ajara", "Akkalkot", "Akola", "Akole", "Akot", "Alibagh", "Amagaon", "Amalner", "Ambad", "Ambejogai", "Amravati", "Arjuni Merogaon", "Arvi", "Ashti", "Atpadi", "Aurangabad", "Ausa", "Babhulgaon", "Balapur", "Baramati", "Barshi Takli", "Barsi", "Basmatnagar", "Bassein", "Beed", "Bhadrawati", "Bhamregadh", "Bhandara", "Bhir", "Bhiwandi", "Bhiwapur", "Bhokar", "Bhokardan", "Bhoom", "Bhor", "Bhudargad", "Bhusawal", "Billoli", "Brahmapuri", "Buldhana", "Butibori", "Chalisgaon", "Chamorshi", "Chandgad", "Chandrapur", "Chandur", "Chanwad", "Chhikaldara", "Chikhali", "Chinchwad", "Chiplun", "Chopda", "Chumur", "Dahanu", "Dapoli", "Darwaha", "Daryapur", "Daund", "Degloor", "Delhi Tanda", "Deogad", "Deolgaonraja", "Deori", "Desaiganj", "Dhadgaon", "Dhanora", "Dharani", "Dhiwadi", "Dhule", "Dhulia", "Digras", "Dindori", "Edalabad", "Erandul", "Etapalli", "Gadhchiroli", "Gadhinglaj", "Gaganbavada", "Gangakhed", "Gangapur", "Gevrai", "Ghatanji", "Golegaon", "Gondia", "Gondpipri", "Goregaon", "Guhagar", "Hadgaon", "Hatkangale", "Hinganghat", "Hingoli", "Hingua", "Igatpuri", "Indapur", "Islampur", "Jalgaon", "Jalna", "Jamkhed", "Jamner", "Jath", "Jawahar", "Jintdor", "Junnar", "Kagal", "Kaij", "Kalamb", "Kalamnuri", "Kallam", "Kalmeshwar", "Kalwan", "Kalyan", "Kamptee", "Kandhar", "Kankavali", "Kannad", "Karad", "Karjat", "Karmala", "Katol", "Kavathemankal", "Kedgaon", "Khadakwasala", "Khamgaon", "Khed", "Khopoli", "Khultabad", "Kinwat", "Kolhapur", "Kopargaon", "Koregaon", "Kudal", "Kuhi", "Kurkheda", "Kusumba", "Lakhandur", "Langa", "Latur", "Lonar", "Lonavala", "Madangad", "Madha", "Mahabaleshwar", "Mahad", "Mahagaon", "Mahasala", "Mahaswad", "Malegaon", "Malgaon", "Malgund", "Malkapur", "Malsuras", "Malwan", "Mancher", "Mangalwedha", "Mangaon", "Mangrulpur", "Manjalegaon", "Manmad", "Maregaon", "Mehda", "Mekhar", "Mohadi", "Mohol", "Mokhada", "Morshi", "Mouda", "Mukhed", "Mul", "Mumbai", "Murbad", "Murtizapur", "Murud", "Nagbhir", "Nagpur", "Nahavara", "Nanded", "Nandgaon", "Nandnva", "Nandurbar", "Narkhed", "Nashik", "Navapur", "Ner", "Newasa", "Nilanga", "Niphad", "Omerga", "Osmanabad", "Pachora", "Paithan", "Palghar", "Pali", "Pandharkawada", "Pandharpur", "Panhala", "Paranda", "Parbhani", "Parner", "Parola", "Parseoni", "Partur", "Patan", "Pathardi", "Pathari", "Patoda", "Pauni", "Peint", "Pen", "Phaltan", "Pimpalner", "Pirangut", "Poladpur", "Pune", "Pusad", "Pusegaon", "Radhanagar", "Rahuri", "Raigad", "Rajapur", "Rajgurunagar", "Rajura", "Ralegaon", "Ramtek", "Ratnagiri", "Raver", "Risod", "Roha", "Sakarwadi", "Sakoli", "Sakri", "Salekasa", "Samudrapur", "Sangamner", "Sanganeshwar", "Sangli", "Sangola", "Sanguem", "Saoner", "Saswad", "Satana", "Satara", "Sawantwadi", "Seloo", "Shahada", "Shahapur", "Shahuwadi", "Shevgaon", "Shirala", "Shirol", "Shirpur", "Shirur", "Shirwal", "Sholapur", "Shri Rampur", "Shrigonda", "Shrivardhan", "Sillod", "Sinderwahi", "Sindhudurg", "Sindkheda", "Sindkhedaraja", "Sinnar", "Sironcha", "Soyegaon", "Surgena", "Talasari", "Talegaon S Ji Pant", "Taloda", "Tasgaon", "Thane", "Tirora", "Tiwasa", "Trimbak", "Tuljapur", "Tumsar", "Udgir", "Umarkhed", "Umrane", "Umrer", "Urlikanchan", "Vaduj", "Velhe", "Vengurla", "Vijapur", "Vita", "Wada", "Wai", "Walchandnagar", "Wani", "Wardha", "Warlydwarud", "Warora", "Washim", "Wathar", "Yavatmal", "Yawal", "Yeola", "Yeotmal"};

    String[] Manipur = {"Bishnupur", "Chakpikarong", "Chandel", "Chattrik", "Churachandpur", "Imphal", "Jiribam", "Kakching", "Kalapahar", "Mao", "Mulam", "Parbung", "Sadarhills", "Saibom", "Sempang", "Senapati", "Sochumer", "Taloulong", "Tamenglong", "Thinghat", "Thoubal", "Ukhrul"};

    String[] Meghalaya = {"Amlaren", "Baghmara", "Cherrapunjee", "Dadengiri", "Garo Hills", "Jaintia Hills", "Jowai", "Khasi Hills", "Khliehriat", "Mariang", "Mawkyrwat", "Nongpoh", "Nongstoin", "Resubelpara", "Ri Bhoi", "Shillong", "Tura", "Williamnagar"};

    String[] Mizoram = {"Aizawl", "Champhai", "Demagiri", "Kolasib", "Lawngtlai", "Lunglei", "Mamit", "Saiha", "Serchhip"};

    String[] Nagaland = {"Dimapur", "Jalukie", "Kiphire", "Kohima", "Mokokchung", "Mon", "Phek", "Tuensang", "Wokha", "Zunheboto"};

    String[] Odisha = {"Anandapur", "Angul", "Anugul", "Aska", "Athgarh", "Athmallik", "Attabira", "Bagdihi", "Balangir", "Balasore", "Baleswar", "Baliguda", "Balugaon", "Banaigarh", "Bangiriposi", "Barbil", "Bargarh", "Baripada", "Barkot", "Basta", "Berhampur", "Betanati", "Bhadrak", "Bhanjanagar", "Bhawanipatna", "Bhubaneswar", "Birmaharajpur", "Bisam Cuttack", "Boriguma", "Boudh", "Buguda", "Chandbali", "Chhatrapur", "Chhendipada", "Cuttack", "Daringbadi", "Daspalla", "Deodgarh", "Deogarh", "Dhanmandal", "Dharamgarh", "Dhenkanal", "Digapahandi", "Dunguripali", "G Udayagiri", "Gajapati", "Ganjam", "Ghatgaon", "Gudari", "Gunupur", "Hemgiri", "Hindol", "Jagatsinghapur", "Jajpur", "Jamankira", "Jashipur", "Jayapatna", "Jeypur", "Jharigan", "Jharsuguda", "Jujumura", "Kalahandi", "Kalimela", "Kamakhyanagar", "Kandhamal", "Kantabhanji", "Kantamal", "Karanjia", "Kashipur", "Kendrapara", "Kendujhar", "Keonjhar", "Khalikote", "Khordha", "Khurda", "Komana", "Koraput", "Kotagarh", "Kuchinda", "Lahunipara", "Laxmipur", "M Rampur", "Malkangiri", "Mathili", "Mayurbhanj", "Mohana", "Motu", "Nabarangapur", "Naktideul", "Nandapur", "Narlaroad", "Narsinghpur", "Nayagarh", "Nimapara", "Nowparatan", "Nowrangapur", "Nuapada", "Padampur", "Paikamal", "Palla Hara", "Papadhandi", "Parajang", "Pardip", "Parlakhemundi", "Patnagarh", "Pattamundai", "Phiringia", "Phulbani", "Puri", "Puruna Katak", "R Udayigiri", "Rairakhol", "Rairangpur", "Rajgangpur", "Rajkhariar", "Rayagada", "Rourkela", "Sambalpur", "Sohela", "Sonapur", "Soro", "Subarnapur", "Sunabeda", "Sundergarh", "Surada", "T Rampur", "Talcher", "Telkoi", "Titlagarh", "Tumudibandha", "Udala", "Umerkote"};

    String[] Pondicherry = {"Bahur", "Karaikal", "Mahe", "Pondicherry", "Purnankuppam", "Valudavur", "Villianur", "Yanam"};

    String[] Punjab = {"Abohar", "Ajnala", "Amritsar", "Balachaur", "Barnala", "Batala", "Bathinda", "Chandigarh", "Dasua", "Dinanagar", "Faridkot", "Fatehgarh Sahib", "Fazilka", "Ferozepur", "Garhashanker", "Goindwal", "Gurdaspur", "Guruharsahai", "Hoshiarpur", "Jagraon", "Jalandhar", "Jugial", "Kapurthala", "Kharar", "Kotkapura", "Ludhiana", "Malaut", "Malerkotla", "Mansa", "Moga", "Muktasar", "Nabha", "Nakodar", "Nangal", "Nawanshahar", "Nawanshahr", "Pathankot", "Patiala", "Patti", "Phagwara", "Phillaur", "Phulmandi", "Quadian", "Rajpura", "Raman", "Rayya", "Ropar", "Rupnagar", "Samana", "Samrala", "Sangrur", "Sardulgarh", "Sarhind", "SAS Nagar", "Sultanpur Lodhi", "Sunam", "Tanda Urmar", "Taran Taran", "Zira"};

    String[] Rajasthan = {"Abu Road", "Ahore", "Ajmer", "Aklera", "Alwar", "Amber", "Amet", "Anupgarh", "Asind", "Aspur", "Atru", "Bagidora", "Bali", "Bamanwas", "Banera", "Bansur", "Banswara", "Baran", "Bari", "Barisadri", "Barmer", "Baseri", "Bassi", "Baswa", "Bayana", "Beawar", "Begun", "Behror", "Bhadra", "Bharatpur", "Bhilwara", "Bhim", "Bhinmal", "Bikaner", "Bilara", "Bundi", "Chhabra", "Chhipaborad", "Chirawa", "Chittorgarh", "Chohtan", "Churu", "Dantaramgarh", "Dausa", "Deedwana", "Deeg", "Degana", "Deogarh", "Deoli", "Desuri", "Dhariawad", "Dholpur", "Digod", "Dudu", "Dungarpur", "Dungla", "Fatehpur", "Gangapur", "Gangdhar", "Gerhi", "Ghatol", "Girwa", "Gogunda", "Hanumangarh", "Hindaun", "Hindoli", "Hurda", "Jahazpur", "Jaipur", "Jaisalmer", "Jalore", "Jhalawar", "Jhunjhunu", "Jodhpur", "Kaman", "Kapasan", "Karauli", "Kekri", "Keshoraipatan", "Khandar", "Kherwara", "Khetri", "Kishanganj", "Kishangarh", "Kishangarhbas", "Kolayat", "Kota", "Kotputli", "Kotra", "Kotri", "Kumbalgarh", "Kushalgarh", "Ladnun", "Ladpura", "Lalsot", "Laxmangarh", "Lunkaransar", "Mahuwa", "Malpura", "Malvi", "Mandal", "Mandalgarh", "Mandawar", "Mangrol", "Marwar-Jn", "Merta", "Nadbai", "Nagaur", "Nainwa", "Nasirabad", "Nathdwara", "Nawa", "Neem Ka Thana", "Newai", "Nimbahera", "Nohar", "Nokha", "Onli", "Osian", "Pachpadara", "Pachpahar", "Padampur", "Pali", "Parbatsar", "Phagi", "Phalodi", "Pilani", "Pindwara", "Pipalda", "Pirawa", "Pokaran", "Pratapgarh", "Raipur", "Raisinghnagar", "Rajgarh", "Rajsamand", "Ramganj Mandi", "Ramgarh", "Rashmi", "Ratangarh", "Reodar", "Rupbas", "Sadulshahar", "Sagwara", "Sahabad", "Salumber", "Sanchore", "Sangaria", "Sangod", "Sapotra", "Sarada", "Sardarshahar", "Sarwar", "Sawai Madhopur", "Shahapura", "Sheo", "Sheoganj", "Shergarh", "Sikar", "Sirohi", "Siwana", "Sojat", "Sri Dungargarh", "Sri Ganganagar", "Sri Karanpur", "Sri Madhopur", "Sujangarh", "Taranagar", "Thanaghazi", "Tibbi", "Tijara", "Todaraisingh", "Tonk", "Udaipur", "Udaipurwati", "Uniayara", "Vallabhnagar", "Viratnagar"};

    String[] Sikkim = {"Barmiak", "Be", "Bhurtuk", "Chhubakha", "Chidam", "Chubha", "Chumikteng", "Dentam", "Dikchu", "Dzongri", "Gangtok", "Gauzing", "Gyalshing", "Hema", "Kerung", "Lachen", "Lachung", "Lema", "Lingtam", "Lungthu", "Mangan", "Namchi", "Namthang", "Nanga", "Nantang", "Naya Bazar", "Padamachen", "Pakhyong", "Pemayangtse", "Phensang", "Rangli", "Rinchingpong", "Sakyong", "Samdong", "Singtam", "Siniolchu", "Sombari", "Soreng", "Sosing", "Tekhug", "Temi", "Tsetang", "Tsomgo", "Tumlong", "Yangang", "Yumtang"};

    String[] TamilNadu = {"Ambasamudram", "Anamali", "Arakandanallur", "Arantangi", "Aravakurichi", "Ariyalur", "Arkonam", "Arni", "Aruppukottai", "Attur", "Avanashi", "Batlagundu", "Bhavani", "Chengalpattu", "Chengam", "Chennai", "Chidambaram", "Chingleput", "Coimbatore", "Courtallam", "Cuddalore", "Cumbum", "Denkanikoitah", "Devakottai", "Dharampuram", "Dharmapuri", "Dindigul", "Erode", "Gingee", "Gobichettipalayam", "Gudalur", "Gudiyatham", "Harur", "Hosur", "Jayamkondan", "Kallkurichi", "Kanchipuram", "Kangayam", "Kanyakumari", "Karaikal", "Karaikudi", "Karur", "Keeranur", "Kodaikanal", "Kodumudi", "Kotagiri", "Kovilpatti", "Krishnagiri", "Kulithalai", "Kumbakonam", "Kuzhithurai", "Madurai", "Madurantgam", "Manamadurai", "Manaparai", "Mannargudi", "Mayiladuthurai", "Mayiladutjurai", "Mettupalayam", "Metturdam", "Mudukulathur", "Mulanur", "Musiri", "Nagapattinam", "Nagarcoil", "Namakkal", "Nanguneri", "Natham", "Neyveli", "Nilgiris", "Oddanchatram", "Omalpur", "Ootacamund", "Ooty", "Orathanad", "Palacode", "Palani", "Palladum", "Papanasam", "Paramakudi", "Pattukottai", "Perambalur", "Perundurai", "Pollachi", "Polur", "Pondicherry", "Ponnamaravathi", "Ponneri", "Pudukkottai", "Rajapalayam", "Ramanathapuram", "Rameshwaram", "Ranipet", "Rasipuram", "Salem", "Sankagiri", "Sankaran", "Sathiyamangalam", "Sivaganga", "Sivakasi", "Sriperumpudur", "Srivaikundam", "Tenkasi", "Thanjavur", "Theni", "Thirumanglam", "Thiruraipoondi", "Thoothukudi", "Thuraiyure", "Tindivanam", "Tiruchendur", "Tiruchengode", "Tiruchirappalli", "Tirunelvelli", "Tirupathur", "Tirupur", "Tiruttani", "Tiruvallur", "Tiruvannamalai", "Tiruvarur", "Tiruvellore", "Tiruvettipuram", "Trichy", "Tuticorin", "Udumalpet", "Ulundurpet", "Usiliampatti", "Uthangarai", "Valapady", "Valliyoor", "Vaniyambadi", "Vedasandur", "Vellore", "Velur", "Vilathikulam", "Villupuram", "Virudhachalam", "Virudhunagar", "Wandiwash", "Yercaud"};

    String[] Telangana = {"Achampet", "Adilabad", "Allipur", "Ameenapur", "Annaram", "Armur", "Asifabad", "Atmakur", "Bachpalle", "Badangpet", "Badepalle", "Ballepalle", "Bandlaguda", "Banswada", "Bellampalle", "Bhadrachalam", "Bhainsa", "Bhanur", "Bhimaram", "Bhongir", "Bhupalpalle", "Bibinagar", "Bodhan", "Boduppal", "Bollaram", "Bonthapalle", "Boyapalle", "Chandur", "Chegunta", "Chennur", "Chinnachintakunta", "Chitkul", "Chityala", "Choutuppal", "Chunchupalle", "Dasnapur", "Devapur", "Devarakonda", "Dharmaram", "Dornakal", "Dundigal", "Eddumailaram", "Enumamula", "Farooqnagar", "Gadwal", "Gajwel", "Garimellapadu", "Ghanpur", "Ghanpur Station", "Ghatkesar", "Gorrekunta", "Hyderabad", "Ibrahimpatnam", "Ichoda", "Isnapur", "Jadcherla", "Jagtial", "Jainoor", "Jallaram", "Jangaon", "Jawaharnagar", "Jillalguda", "Jogipet", "Kadipikonda", "Kagaznagar", "Kalwakurthy", "Kamalapuram", "Kamareddy", "Karimnagar", "Kasipet", "Khammam", "Khanapuram Haveli", "Kismatpur", "Kodad", "Kompalle", "Kondamallapalle", "Koratla", "Kothagudem", "Kothakota", "Kothapet", "Kothur", "Kyathampalle", "Laxmidevipalle", "Luxettipet", "Madhira", "Mahabubabad", "Mahbubnagar", "Mamnoor", "Mancherial", "Mandamarri", "Manugur", "Medak", "Medchal", "Medipalle", "Meerpet", "Metpalle", "Miryalaguda", "Muthangi", "Nagaram", "Nagarkurnool", "Nakrekal", "Nalgonda", "Narayankhed", "Narayanpet", "Narsampet", "Narsapur", "Narsingi", "Naspur", "Navandgi", "Nirmal", "Nizamabad", "Omerkhan Daira", "Osmania University", "Palakurthy", "Palwancha", "Peddapalle", "Peerzadguda", "Pochampalle", "Pothreddipalle", "Raghunathpur", "Ramachandrapuram BHEL Township", "Ramagundam", "Ramannapeta", "Ratnapur", "Rekurthi", "Sadasivpet", "Sangareddy", "Sarapaka", "Sathupalle", "Secunderabad", "Shamshabad", "Shankarampet A", "Shivunipalle", "Siddipet", "Siddipet", "Singapur", "Sircilla", "Soanpet", "Suryapet", "Tandur", "Tangapur", "Teegalpahad", "Thallapalle", "Thimmapur", "Thorrur", "Turkayamjal", "Utnur", "Vatwarlapalle", "Vemulawada R", "Vicarabad", "Vijayapuri North", "Wanaparthy", "Warangal", "Yadagirigutta", "Yellandu", "Yellareddy", "Yenugonda", "Zahirabad"};

    String[] Tripura = {"Agartala", "Ambasa", "Bampurbari", "Belonia", "Dhalai", "Dharam Nagar", "Kailashahar", "Kamal Krishnabari", "Khopaiyapara", "Khowai", "Phuldungsei", "Radha Kishore Pur", "Tripura"};

    String[] UttarPradesh = {"Achhnera", "Agra", "Akbarpur", "Aliganj", "Aligarh", "Allahabad", "Ambedkar Nagar", "Amethi", "Amiliya", "Amroha", "Anola", "Atrauli", "Auraiya", "Azamgarh", "Baberu", "Badaun", "Baghpat", "Bagpat", "Baheri", "Bahraich", "Ballia", "Balrampur", "Banda", "Bansdeeh", "Bansgaon", "Bansi", "Barabanki", "Bareilly", "Basti", "Bhadohi", "Bharthana", "Bharwari", "Bhogaon", "Bhognipur", "Bidhuna", "Bijnore", "Bikapur", "Bilari", "Bilgram", "Bilhaur", "Bindki", "Bisalpur", "Bisauli", "Biswan", "Budaun", "Budhana", "Bulandshahar", "Bulandshahr", "Capianganj", "Chakia", "Chandauli", "Charkhari", "Chhata", "Chhibramau", "Chirgaon", "Chitrakoot", "Chunur", "Dadri", "Dalmau", "Dataganj", "Debai", "Deoband", "Deoria", "Derapur", "Dhampur", "Domariyaganj", "Dudhi", "Etah", "Etawah", "Faizabad", "Farrukhabad", "Fatehpur", "Firozabad", "Garauth", "Garhmukteshwar", "Gautam Buddha Nagar", "Ghatampur", "Ghaziabad", "Ghazipur", "Ghosi", "Gonda", "Gorakhpur", "Gunnaur", "Haidergarh", "Hamirpur", "Hapur", "Hardoi", "Harraiya", "Hasanganj", "Hasanpur", "Hathras", "Jalalabad", "Jalaun", "Jalesar", "Jansath", "Jarar", "Jasrana", "Jaunpur", "Jhansi", "Jyotiba Phule Nagar", "Kadipur", "Kaimganj", "Kairana", "Kaisarganj", "Kalpi", "Kannauj", "Kanpur", "Karchhana", "Karhal", "Karvi", "Kasganj", "Kaushambi", "Kerakat", "Khaga", "Khair", "Khalilabad", "Kheri", "Konch", "Kumaon", "Kunda", "Kushinagar", "Lalganj", "Lalitpur", "Lucknow", "Machlishahar", "Maharajganj", "Mahoba", "Mainpuri", "Malihabad", "Mariyahu", "Math", "Mathura", "Mau", "Maudaha", "Maunathbhanjan", "Mauranipur", "Mawana", "Meerut", "Mehraun", "Meja", "Mirzapur", "Misrikh", "Modinagar", "Mohamdabad", "Mohamdi", "Moradabad", "Musafirkhana", "Muzaffarnagar", "Nagina", "Najibabad", "Nakur", "Nanpara", "Naraini", "Naugarh", "Nawabganj", "Nighasan", "Noida", "Orai", "Padrauna", "Pahasu", "Patti", "Pharenda", "Phoolpur", "Phulpur", "Pilibhit", "Pitamberpur", "Powayan", "Pratapgarh", "Puranpur", "Purwa", "Raibareli", "Rampur", "Ramsanehi Ghat", "Rasara", "Rath", "Robertsganj", "Sadabad", "Safipur", "Sagri", "Saharanpur", "Sahaswan", "Sahjahanpur", "Saidpur", "Salempur", "Salon", "Sambhal", "Sandila", "Sant Kabir Nagar", "Sant Ravidas Nagar", "Sardhana", "Shahabad", "Shahganj", "Shahjahanpur", "Shikohabad", "Shravasti", "Siddharthnagar", "Sidhauli", "Sikandra Rao", "Sikandrabad", "Sitapur", "Siyana", "Sonbhadra", "Soraon", "Sultanpur", "Tanda", "Tarabganj", "Tilhar", "Unnao", "Utraula", "Varanasi", "Zamania"};

    String[] Uttarakhand = {"Almora", "Bageshwar", "Bhatwari", "Chakrata", "Chamoli", "Champawat", "Dehradun", "Deoprayag", "Dharchula", "Dunda", "Haldwani", "Haridwar", "Joshimath", "Karan Prayag", "Kashipur", "Khatima", "Kichha", "Lansdown", "Munsiari", "Mussoorie", "Nainital", "Pantnagar", "Partapnagar", "Pauri Garhwal", "Pithoragarh", "Purola", "Rajgarh", "Ranikhet", "Roorkee", "Rudraprayag", "Tehri Garhwal", "Udham Singh Nagar", "Ukhimath", "Uttarkashi"};

    /**
     * The listener shows this array in the closed spinner with the app's own
     * R.layout.spinner_item, while every other state uses the platform simple_spinner_item. The
     * dropdown rows use the same platform layout for all states.
     */
    String[] WestBengal = {"Adra", "Alipurduar", "Amlagora", "Arambagh", "Asansol", "Balurghat", "Bankura", "Bardhaman", "Basirhat", "Berhampur", "Bethuadahari", "Birbhum", "Birpara", "Bishanpur", "Bolpur", "Bongoan", "Bulbulchandi", "Burdwan", "Calcutta", "Canning", "Champadanga", "Contai", "Cooch Behar", "Daimond Harbour", "Dalkhola", "Dantan", "Darjeeling", "Dhaniakhali", "Dhuliyan", "Dinajpur", "Dinhata", "Durgapur", "Gangajalghati", "Gangarampur", "Ghatal", "Guskara", "Habra", "Haldia", "Harirampur", "Harishchandrapur", "Hooghly", "Howrah", "Islampur", "Jagatballavpur", "Jalpaiguri", "Jhalda", "Jhargram", "Kakdwip", "Kalchini", "Kalimpong", "Kalna", "Kandi", "Karimpur", "Katwa", "Kharagpur", "Khatra", "Krishnanagar", "Mal Bazar", "Malda", "Manbazar", "Mathabhanga", "Medinipur", "Mekhliganj", "Mirzapur", "Murshidabad", "Nadia", "Nagarakata", "Nalhati", "Nayagarh", "Parganas", "Purulia", "Raiganj", "Rampur Hat", "Ranaghat", "Seharabazar", "Siliguri", "Suri", "Takipur", "Tamluk"};

    public static int MY_IGNORE_OPTIMIZATION_REQUEST = 1001;

    /**
     * Fills the form from pref, wires the toolbar, buttons and spinners, and starts the segment
     * download. The order of several steps matters, as noted below. Network results arrive later
     * on the main thread and fill in the segment checkboxes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Must follow setContentView. ButterKnife looks up the @BindView ids in the inflated
        // layout, so calling it earlier would find no views and leave the fields unusable.
        ButterKnife.bind(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);

        // setSupportActionBar has to run before the getSupportActionBar calls below, which
        // otherwise would have no toolbar-backed action bar to configure.
        setSupportActionBar(toolbar);
        permissionUtils = new PermissionUtils(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // clear empties the list object the field held from construction. The field is then
        // pointed at whatever list pref returns, so later checkbox edits act on that list. Within
        // this class, pref_segment itself is rewritten only when an update succeeds.
        segment.clear();
        segment = pref.getListString("pref_segment");

        Log.e("segment=", "" + segment);
        // The text fields start from the last saved values. input_mobile is filled here and saved
        // again after a successful update, but ChangeDetailrequest does not put it in the request.
        input_username.setText(pref.getString("pref_username"));
        input_email.setText(pref.getString("pref_email"));
        input_mobile.setText(pref.getString("pref_mobile"));

        // Maps the stored service status case-insensitively: start shows Running, pause shows
        // Pause, stop shows Expired, and START counts as start. Any other stored text is displayed
        // unchanged. Each branch reads pref again instead of keeping the value in a local.
        if (pref.getString("pref_my_Service").equalsIgnoreCase("start")) {
            tvservice.setText("Running");

        } else if (pref.getString("pref_my_Service").equalsIgnoreCase("pause")) {
            tvservice.setText("Pause");

        } else if (pref.getString("pref_my_Service").equalsIgnoreCase("stop")) {
            tvservice.setText("Expired");

        } else {
            tvservice.setText(pref.getString("pref_my_Service"));

        }
        // An empty pref_Plan hides the plan field completely instead of showing blank text.
        if (!pref.getString("pref_Plan").isEmpty()) {
            tvplan.setText(pref.getString("pref_Plan"));
        } else {
            tvplan.setVisibility(View.GONE);
        }

        // The order sets precedence. The free-trial flag is checked before pref_Validity, so
        // IsFreeTrial true shows Free Trial and hides tvexpire whatever the validity says.
        // Otherwise, for example, Validity 3X with ProfitAmount 500 shows 3X and Profit Amount :
        // 500. Any validity other than the two named ones falls through to the expiry-date branch.
        if (pref.getString("pref_IsFreeTrial").equalsIgnoreCase("true")) {
            tvservicetype.setText("Free Trial");
            tvexpire.setVisibility(View.GONE);

        } else if (pref.getString("pref_Validity").equalsIgnoreCase("Based On Profit")) {
            tvservicetype.setText("Based On Profit");
            tvexpire.setText("Profit Remaining : "+pref.getString("pref_ProfitCount"));

        } else if (pref.getString("pref_Validity").equalsIgnoreCase("3X")) {
            tvservicetype.setText("3X");
            tvexpire.setText("Profit Amount : "+pref.getString("pref_ProfitAmount"));

        } else {
            tvservicetype.setText("Based On Validty");
            tvexpire.setText(pref.getString("pref_ExpireDate"));
        }
        // Runs asynchronously. The checkboxes built from its response read segment to decide their
        // checked state, so segment must already be loaded from pref at this point, as it is
        // above.
        getsegment();
        // getNavigationIcon returns the up arrow set by setDisplayHomeAsUpEnabled above, so that
        // call has to come first for there to be an icon to tint.
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));

        // The toolbar's up arrow only finishes this activity. Edits in the form are not saved.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads only when a path is stored. The stored value is appended to Constants.DEBUG_URL,
        // so it is a path relative to that base. With an empty value the view keeps what its
        // layout sets. upload stores a new path under this key after a successful upload, so the
        // next onCreate shows the new photo.
        if (!pref.getString("pref_profile").equalsIgnoreCase("")) {
            Glide.with(this).load(Constants.DEBUG_URL + pref.getString("pref_profile"))
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .into(imgprofile);
        }
        // Tapping the avatar starts the photo flow: permission request first, then gallery pick,
        // crop and upload.
        imgprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
        // The purchase button starts the same permission-then-gallery flow as the avatar.
        btn_purchase_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });

        // Validation stops at the first empty field. If both email and username are empty, only
        // the email shows an error. When both are filled, ChangeDetailrequest is called. The
        // mobile field is not checked.
        btn_change_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (input_email.getText().toString().isEmpty()) {
                    input_email.setError("Enter Email Address");
                } else if (input_username.getText().toString().isEmpty()) {
                    input_username.setError("Enter Username");
                } else {
                    ChangeDetailrequest();
                }

            }
        });
        // The spinner items are the StateName strings, with the Select State placeholder at
        // position 0.
        ArrayAdapter stateAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, StateName);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerstate.setAdapter(stateAdapter);
        // Restores the saved state. getPosition returns -1 when the stored text matches no
        // StateName entry, including its ampersand and spacing. The spinner reports its selection
        // to the listener attached below once it is laid out, so the restored state also drives
        // the first city list.
        if (pref.getString("pref_State") != null){
            int spinnerPosition = stateAdapter.getPosition(pref.getString("pref_State"));
            spinnerstate.setSelection(spinnerPosition);

        }
        // Every state selection builds a fresh city adapter, so the chosen city resets each time.
        // The first callback also restores the saved city.
        spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ArrayAdapter cityAdapter;
                // Logs the cleaned key that the branches below are compared against.
                Log.e("StateSelected : ", "" + StateName[i].trim().replaceAll("[^a-zA-Z0-9]", ""));
                // State name reduced to letters and digits so it matches the city array names
                String selectedstate = StateName[i].trim().replaceAll("[^a-zA-Z0-9]", "");

                // Each key is compared case-insensitively with the cleaned display name; for
                // example Jammu & Kashmir arrives as JammuKashmir and selects the JammuKashmir
                // array. The keys are all distinct, so the order of the branches does not change
                // the result.
                if (selectedstate.equalsIgnoreCase("AndamanNicobar")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, AndamanNicobar);
                } else if (selectedstate.equalsIgnoreCase("AndhraPradesh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, AndhraPradesh);
                } else if (selectedstate.equalsIgnoreCase("ArunachalPradesh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, ArunachalPradesh);
                } else if (selectedstate.equalsIgnoreCase("Assam")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Assam);
                } else if (selectedstate.equalsIgnoreCase("Bihar")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Bihar);
                } else if (selectedstate.equalsIgnoreCase("Chandigarh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Chandigarh);
                } else if (selectedstate.equalsIgnoreCase("Chhattisgarh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Chhattisgarh);
                } else if (selectedstate.equalsIgnoreCase("DadraNagarHaveli")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, DadraNagarHaveli);
                } else if (selectedstate.equalsIgnoreCase("DamanDiu")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, DamanDiu);
                } else if (selectedstate.equalsIgnoreCase("Delhi")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Delhi);
                } else if (selectedstate.equalsIgnoreCase("Goa")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Goa);
                } else if (selectedstate.equalsIgnoreCase("Gujarat")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Gujarat);
                } else if (selectedstate.equalsIgnoreCase("Haryana")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Haryana);
                } else if (selectedstate.equalsIgnoreCase("HimachalPradesh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, HimachalPradesh);
                } else if (selectedstate.equalsIgnoreCase("JammuKashmir")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, JammuKashmir);
                } else if (selectedstate.equalsIgnoreCase("Jharkhand")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Jharkhand);
                } else if (selectedstate.equalsIgnoreCase("Karnataka")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Karnataka);
                } else if (selectedstate.equalsIgnoreCase("Kerala")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Kerala);
                } else if (selectedstate.equalsIgnoreCase("Lakshadweep")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Lakshadweep);
                } else if (selectedstate.equalsIgnoreCase("MadhyaPradesh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, MadhyaPradesh);
                } else if (selectedstate.equalsIgnoreCase("Maharashtra")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Maharashtra);
                } else if (selectedstate.equalsIgnoreCase("Manipur")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Manipur);
                } else if (selectedstate.equalsIgnoreCase("Meghalaya")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Meghalaya);
                } else if (selectedstate.equalsIgnoreCase("Mizoram")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Mizoram);
                } else if (selectedstate.equalsIgnoreCase("Nagaland")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Nagaland);
                } else if (selectedstate.equalsIgnoreCase("Odisha")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Odisha);
                } else if (selectedstate.equalsIgnoreCase("Pondicherry")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Pondicherry);
                } else if (selectedstate.equalsIgnoreCase("Punjab")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Punjab);
                } else if (selectedstate.equalsIgnoreCase("Sikkim")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Sikkim);
                } else if (selectedstate.equalsIgnoreCase("Rajasthan")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Rajasthan);
                } else if (selectedstate.equalsIgnoreCase("TamilNadu")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, TamilNadu);
                } else if (selectedstate.equalsIgnoreCase("Telangana")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Telangana);
                } else if (selectedstate.equalsIgnoreCase("Tripura")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Tripura);
                } else if (selectedstate.equalsIgnoreCase("UttarPradesh")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, UttarPradesh);
                } else if (selectedstate.equalsIgnoreCase("Uttarakhand")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, Uttarakhand);
                } else if (selectedstate.equalsIgnoreCase("WestBengal")) {
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, R.layout.spinner_item, WestBengal);
                }
                else {
                    // Fallback for position 0 and for any name without a branch. A one-entry list
                    // keeps a selected item in spinnercity, so ChangeDetailrequest can call
                    // toString on it. In that case the text Select City is what gets sent.
                    String[] SelectCity = {"Select City"};
                    cityAdapter = new ArrayAdapter(EditProfileActivity.this, android.R.layout.simple_spinner_item, SelectCity);
                }
                // Dropdown rows use the platform layout for every state, West Bengal included.
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replacing the adapter moves the city selection back to position 0.
                spinnercity.setAdapter(cityAdapter);
                // isfirsttime limits restoring pref_City to the first callback, the one caused by
                // the restored state. After that, a state chosen by the user leaves the city at
                // the first entry. For example, with pref_State Maharashtra and pref_City Pune,
                // the first callback selects Pune's index in the Maharashtra array. The flag turns
                // false even when getPosition finds nothing and returns -1.
                if (pref.getString("pref_City") != null && isfirsttime){
                    int spinnerPosition = cityAdapter.getPosition(pref.getString("pref_City"));
                    spinnercity.setSelection(spinnerPosition);
                    isfirsttime = false;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Field initializers run when the activity object is constructed, so this is already true when
     * onCreate attaches the spinner listener, even though it is declared after onCreate.
     */
    boolean isfirsttime = true;

    public void openGalleryForPhotos() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_PICK_PHOTO);
    }

    /**
     * Sends the form to the server and, when the server accepts it, stores the new values in pref.
     * Username and email are already known to be non-empty, because only the change-detail click
     * handler calls this after its checks.
     */
    public void ChangeDetailrequest() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<UpdateUserProfileRequest> serverRequest = new ServerRequest<>();
        UpdateUserProfileRequest updateProfileRequest = new UpdateUserProfileRequest();
        // The event name string is sent exactly as spelled here, in the request wrapper alongside
        // the data object set below.
        serverRequest.setEventName("UpdateUserPrifile");
        updateProfileRequest.setEmailId(input_email.getText().toString());
        updateProfileRequest.setUserName(input_username.getText().toString());
        updateProfileRequest.setUserId(pref.getString("pref_userid"));
        // Sends the live segment list, including every add and remove made by checkbox taps since
        // onCreate.
        updateProfileRequest.setSegment(segment);
        // State and city are the text of the selected spinner items. If the user never chooses,
        // the Select State and Select City placeholders are sent as they stand.
        updateProfileRequest.setState(spinnerstate.getSelectedItem().toString());
        updateProfileRequest.setCity(spinnercity.getSelectedItem().toString());

        serverRequest.setData(updateProfileRequest);
        Log.e("request", JsonUtils.toJson(serverRequest));
        // The request runs on a new thread and its result is observed on the main thread, so the
        // Toasts and pref writes in the callbacks run there. The Disposable is kept in the
        // inherited subscriptions container.
        subscriptions.add(mainApi.UpdateUserProfile(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.e("Response", "" + response.getReturnMsg());
                            // On success, username, email and mobile are read from the fields
                            // again when the response arrives. Segment, state and city come from
                            // the server's response data, so the stored values are what the server
                            // returned. The cast requires getSegment to return an ArrayList at
                            // runtime; a ClassCastException thrown here would reach the error
                            // callback below.
                            if (response.isReturnValue()) {
                                pref.putString("pref_username", input_username.getText().toString());
                                pref.putString("pref_email", input_email.getText().toString());
                                pref.putString("pref_mobile", input_mobile.getText().toString());
                                pref.putListString("pref_segment", (ArrayList<String>) response.getData().getSegment());
                                pref.putString("pref_State", response.getData().getState());
                                pref.putString("pref_City", response.getData().getCity());
                                Toast.makeText(this, "Profile Details Updated", Toast.LENGTH_SHORT).show();
                            } else {
                                // A rejected update shows the server's own message and leaves pref
                                // unchanged.
                                Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                            }


                        }

                        ,
                        throwable -> {
                            // Network and parsing errors show a fixed message and print the stack
                            // trace. Nothing in pref changes.
                            runOnUiThread(() -> Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show());
                            throwable.printStackTrace();

                        }
                ))
        ;
    }

    /**
     * Rebuilds every checkbox from Segment. Removing the old views first keeps the number of boxes
     * equal to Segment's size when getsegment answers more than once. Each new box takes its
     * checked state from segment as it is at that moment.
     */
    public void updateSegmentView() {
        flLSegment.removeAllViews();
        for (SegmentListResponse interest : Segment) {
            flLSegment.addView(getInterestView(interest.getName()));
        }

    }

    /**
     * UCrop's default request code, because the two-argument cropPhoto starts UCrop with
     * start(this), and its result is only picked up by this case of the switch.
     */
    private static final int REQUEST_CROP_PHOTO = UCrop.REQUEST_CROP;

    /** The crop's destination, in the app's own storage. */
    File mFileTemp;

    /**
     * Points the crop destination at one fixed file in the app's private files directory, so each
     * crop overwrites the one before. mFileTemp is null until this runs, and onActivityResult
     * calls it before building the destination Uri from it.
     */
    private void initState() {
        mFileTemp = new File(getFilesDir(), "profile_photo.jpg");
    }

    /**
     * Drives the photo chain. A successful pick starts the crop, and a successful crop displays
     * and uploads the file. Cancelled results and any other request code fall through with no
     * action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Reached only for crops started by the two-argument cropPhoto, which uses UCrop's
            // default request code.
            case REQUEST_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The cropped file is shown both here and in MainActivity's static imageView,
                    // so both avatars change before the upload finishes. The upload's outcome does
                    // not touch these views.
                    Glide.with(this).load(mFileTemp)
                            .centerCrop()
                            .placeholder(R.drawable.logo)
                            .into(imgprofile);
                    Glide.with(this).load(mFileTemp)
                            .centerCrop()
                            .placeholder(R.drawable.logo)
                            .into(MainActivity.imageView);
                    // Sends the cropped file. On success the path the server returns is saved as
                    // pref_profile.
                    upload(mFileTemp, false);
                }
                break;

            case REQUEST_PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    // initState has to come before the destination Uri is built from mFileTemp.
                    initState();
                    // getData holds the Uri of the picked image. UCrop reads from it and writes
                    // the result to the private file.
                    Uri sourceUri = data.getData();
                    cropPhoto(sourceUri, Uri.fromFile(mFileTemp));
                }
                break;
        }

    }

    /**
     * Opens UCrop with its default request code. Quality 40 is on the 0 to 100 compression scale.
     * The crop frame is fixed at 2:3 and the output is capped at 800 by 1200, which is also 2:3,
     * so a 1600 by 2400 crop is scaled down to 800 by 1200 while a smaller crop keeps its size.
     * The toolbar, status bar and active widgets use colorPrimary.
     */
    private void cropPhoto(Uri sourceUri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(40);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withAspectRatio(2, 3)
                .withMaxResultSize(800, 1200)
                .start(this);
    }

    /**
     * Same crop settings, but the result returns under the given requestCode. onActivityResult
     * acts only on REQUEST_CROP_PHOTO and REQUEST_PICK_PHOTO, so the result for any other code
     * gets no handling there.
     */
    private void cropPhoto(Uri sourceUri, Uri destinationUri, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(40);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withAspectRatio(2, 3)
                .withMaxResultSize(800, 1200)
                .start(this, requestCode);
    }

    /**
     * Posts the image as multipart form data to Constants.BASE_URL plus UploadProfile, using
     * loopj's AsyncHttpClient instead of the Retrofit service the other calls in this class use.
     * The callbacks below show and dismiss the progress dialog from Utils and store the returned
     * profile path.
     */
    public void upload(File filePath, boolean isUpdate) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The access token from AppContext goes in the X-Authorization header of this request
        // only. The timeout is 60000 milliseconds, which is 60 seconds.
        client.addHeader("X-Authorization", AppContext.getInstance().getAccessToken());
        client.setTimeout(60000);
        RequestParams params = new RequestParams();
        params.put("UserId", pref.getString("pref_userid"));
        try {
            // RequestParams.put with a File throws FileNotFoundException when the file does not
            // exist. That case is caught and logged, and the request is still sent, carrying only
            // UserId.
            params.put("File", filePath);
        } catch (Exception e) {
            Log.e("incatch", "" + e.toString());
            e.printStackTrace();
        }
        Log.e("param", Constants.BASE_URL + "UploadProfile" + params);
        client.post(Constants.BASE_URL + "UploadProfile", params, new JsonHttpResponseHandler() {
            ProgressDialog dialog;

            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onSuccess, after the JSON read
                // whether or not it throws, and in both onFailure forms.
                Utils.ProgressDialog(getActivity(), "Please wait...");
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response 44", response.toString());
                try {
                    // The returned Data.ProfileUrl becomes pref_profile, which onCreate later
                    // appends to Constants.DEBUG_URL. If Data or ProfileUrl is absent, the
                    // JSONException is caught, pref keeps the old path, and the dialog is still
                    // dismissed below.
                    Log.e("ProfileUrl", response.getJSONObject("Data").getString("ProfileUrl"));
                    pref.putString("pref_profile", response.getJSONObject("Data").getString("ProfileUrl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.ProgressDialogDismiss();
            }

            // Used when a failed response's body is plain text rather than a JSON object. The
            // throwable's message is shown as a Toast and the progress dialog is dismissed on the
            // UI thread.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.d("Failed: ", "" + statusCode);
                Log.d("Error : ", "" + throwable);
                Toast.makeText(getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                runOnUiThread(() -> {
                    Utils.ProgressDialogDismiss();
                });
            }

            // Used when a failed response carries a JSON object body. It shows the same Toast and
            // dismisses the progress dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Utils.ProgressDialogDismiss();
            }
        });
    }

    /**
     * Sets a new listener before requesting permission code 4, so the listener is in place when
     * the result arrives. Only a grant for code 4 opens the gallery. A denial does nothing and the
     * user sees no message.
     */
    public void checkPermission() {
        permissionUtils.setListener(new PermissionUtils.PermissionSettingsListener() {

            @Override
            public void onPermissionGranted(int permission) {
                if (permission == 4) {
                    openGalleryForPhotos();
                }
            }

            @Override
            public void onPermissionDenied(int permission) {

            }
        });
        permissionUtils.requestPermission(4);
    }

    /**
     * Fetches every segment the server offers. The request data is an empty SegmentListRequest,
     * and unlike the other two Retrofit calls in this class no event name is set.
     */
    public void getsegment() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<SegmentListRequest> serverRequest = new ServerRequest<>();
        SegmentListRequest segmentListRequest = new SegmentListRequest();

        serverRequest.setData(segmentListRequest);
        Log.e("request", JsonUtils.toJson(serverRequest));
        subscriptions.add(mainApi.getSegment(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Segment is cleared before the result is checked, so a failed
                            // response leaves it empty. updateSegmentView runs only on success, so
                            // after a failed response the flow layout keeps whatever checkboxes it
                            // already had.
                            Segment.clear();
                            if (response.isReturnValue() && response.getData() != null) {
                                Log.e("Responsegetsegment", "" + response.getData());
                                Segment.addAll(response.getData());
                                updateSegmentView();

                            } else {
                                Log.e("ResponseFailed", "" + response);
                            }

                        }

                        ,
                        throwable -> {

                            // Errors are only printed. The screen shows no message and the segment
                            // views stay as they were.
                            runOnUiThread(() -> System.out.println(throwable.getLocalizedMessage()));
                            throwable.printStackTrace();

                        }
                ))
        ;
    }
    /**
     * Asks the server for the user's relationship manager and shows the answer in a popup. In this
     * class it is called from a segment checkbox tap when that segment is not among the user's
     * own. The request carries only the user id, and only the inner data object is logged.
     */
    public void getmyrelationshipexe() {

        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        ServerRequest<MessageListRequest> serverRequest = new ServerRequest<>();
        MessageListRequest messageListRequest = new MessageListRequest();
        messageListRequest.setUserId(pref.getString("pref_userid"));

        serverRequest.setEventName("MyRelationshipManager");
        serverRequest.setData(messageListRequest);
        logUtils.LOGE("Request :-> " + JsonUtils.toJson(messageListRequest));
        subscriptions.add(mainApi.getMyRelationshipManager(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                   showRelationshipManagerDialog(response);
                }, throwable -> {
                    runOnUiThread(() -> System.out.println(throwable.getLocalizedMessage()));
                    throwable.printStackTrace();
                }));
    }
    /**
     * Builds the help popup from the response. The transparent window background lets the layout's
     * own background show through. The contact block, with photo, name, phone and WhatsApp number,
     * is shown only when the manager's name is not null; otherwise it is hidden and the rest of
     * the popup still appears.
     */
    private void showRelationshipManagerDialog(ServerResponse<MyRelationshipManagerResponse> response) {
        Dialog dialog = new Dialog(EditProfileActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_help);

        TextView tvrelname = dialog.findViewById(R.id.tvrelname);
        TextView tvrelnumber = dialog.findViewById(R.id.tvrelnumber);
        TextView tvrelwhnumber = dialog.findViewById(R.id.tvrelwhnumber);
        LinearLayout linearmyrelatioshipman = dialog.findViewById(R.id.linearmyrelatioshipman);
        CircleImageView imgresmanprofile = dialog.findViewById(R.id.imgresmanprofile);
        Button button = dialog.findViewById(R.id.btnsubmit);
        if (response.getData().getName() != null ) {
            Glide.with(EditProfileActivity.this).load(response.getData().getProfilePicture())
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .into(imgresmanprofile);
            Log.e("Response", "" + response.getData());
            tvrelname.setText(response.getData().getName());
            tvrelnumber.setText(response.getData().getMobileNo());
            tvrelwhnumber.setText(response.getData().getWatsAppNo());
            linearmyrelatioshipman.setVisibility(View.VISIBLE);
        }else {
            linearmyrelatioshipman.setVisibility(View.GONE);
        }
        // The close icon dismisses the popup.
        ImageView imgclose = dialog.findViewById(R.id.imgclose);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Sizing is applied after show(): the popup fills the screen width and its height wraps
        // the content.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Inflates one tag checkbox for a segment name. The name is used as both the label and the
     * tag, and the box starts checked only when segment contains that exact name. With a null
     * parent the root layout parameters from the XML are not kept, so addView gives the view the
     * container's default parameters.
     */
    private View getInterestView(String interest) {
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_tag_filter, null);
        final CheckBox textView = view.findViewById(R.id.textView);
        textView.setText(interest);
        textView.setTag(interest);
        if (segment.contains(interest)) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        // A CheckBox changes its checked state before the OnClickListener runs, so isChecked here
        // is the new state. Trace for a segment the user has: the box starts checked, a tap
        // unchecks it, and the name is removed from segment and SegmentSelected. A second tap
        // finds the name no longer in segment, so the else branch unchecks the box and opens the
        // relationship manager popup.
        textView.setOnClickListener(v -> {
            String segmentName = (String) textView.getTag();
            if (segment.contains(segmentName)) {
                // List.add appends, so a name can appear in segment more than once. The
                // List.remove calls below delete only the first occurrence.
                if (textView.isChecked()) {

                    SegmentSelected.add(segmentName);
                    Log.e("array value", "" + SegmentSelected);
                    Log.e("checked slo value", "" + segmentName);
                    segment.add(segmentName);


                } else {
                    segmentName = (String) textView.getTag();

                    SegmentSelected.remove(segmentName);
                    segment.remove(segmentName);
                    Log.e("else array value", "" + SegmentSelected);
                }

            } else {
                // Segment not in the user's plan: show the relationship manager contact instead
                textView.setChecked(false);
                getmyrelationshipexe();
            }
            Log.e("SegmentSelected", "" + SegmentSelected);
        });
        return view;
    }
}
