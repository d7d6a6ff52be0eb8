/*
 * Runs a sign-up screen on Android. It collects a username, email, password and an optional mobile
 * number, a state and city from built-in name arrays, and one or more segments, which are drawn as
 * checkboxes from a bundled JSON asset. The "test" signup button checks the fields in a fixed
 * order and, when all pass, triggers the real signup button. That button logs start-trial
 * analytics and sends a "Register" request. A successful reply is saved to preferences and opens
 * the OTP screen with the entered credentials. The static segment list and the s_ fields hold the
 * state shared between these steps.
 */
package com.elroro.dstreet.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.Device;
import com.elroro.dstreet.model.request.RegisterRequest;
import com.elroro.dstreet.model.request.SegmentListRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.SegmentListResponse;
import com.elroro.dstreet.model.response.ServerResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.PrefixedEditText;
import com.elroro.dstreet.utils.Utils;
import com.cetting.base.widget.FlowLayout;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registration activity. onCreate wires every view and listener once, the validating button hands
 * off to buttonSignup, and buttonSignup calls registerrequest, which talks to the server and moves
 * on to OTPActivity. updateSegmentView and getInterestView keep the segment checkboxes and
 * SegmentSelected in step. getsegment is a network alternative to the asset-loaded segment list.
 * viewRegisterClicked opens the login screen.
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Static, so this list belongs to the class and lasts as long as the process, not one screen
     * instance. Checkbox clicks add and remove segment names here, the validator requires at least
     * one entry, and the list is sent as-is in the register request (and again by the OTP screen's
     * resend). onCreate empties it, as its checkboxes start unticked.
     */
    public static List<String> SegmentSelected = new ArrayList<>();
    /**
     * Container for the segment checkboxes. ButterKnife.bind in onCreate injects it, so it is null
     * before that call. updateSegmentView empties and refills it.
     */
    @BindView(R.id.flLSegment)
    FlowLayout flLSegment;
    /**
     * Text inputs looked up with findViewById in onCreate. The validating click handler copies
     * their text into the s_ fields.
     */
    EditText editUsername, editEmail, editPassword;
    /**
     * Mobile input that takes a visible prefix, set to "+91" in onCreate. Validation and analytics
     * read getText() from it and compare that length with 10.
     */
    PrefixedEditText editMobileNumber;
    /**
     * buttonSignup runs analytics and the register request. SignUpButtontest validates the form
     * and then calls buttonSignup.callOnClick(), so a valid form passes through both listeners in
     * that order.
     */
    Button buttonSignup, SignUpButtontest;

    /**
     * Login link view, looked up in onCreate. No listener is attached in this class; navigation to
     * login goes through viewRegisterClicked.
     */
    TextView textLogin;
    /**
     * State picker, injected by ButterKnife and filled from StateName. Its selection listener
     * swaps in the matching city adapter.
     */
    @BindView(R.id.spinnerstate)
    SearchableSpinner spinnerstate;
    /**
     * City picker. It gets a new adapter on every state selection, so it always shows the list for
     * the current state, or the single "Select City" entry.
     */
    @BindView(R.id.spinnercity)
    SearchableSpinner spinnercity;

    /**
     * Progress dialog created fresh on each registerrequest call. It is not cancelable, so it
     * stays up until the success or error callback dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Assigned lazily inside buttonSignup's click handler, just before the "StartTrial" event is
     * logged.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Snapshot of the form taken when the validating button is pressed. registerrequest and the
     * OTP intent use these values, not the live text of the inputs.
     */
    String s_Username, s_Email, s_Password, s_MobileNumber;
    /**
     * Segment items parsed from the segment.json asset in onCreate, or replaced by getsegment.
     * updateSegmentView turns each entry's name into one checkbox, in list order.
     */
    List<SegmentListResponse> Segment = new ArrayList<>();

    /**
     * Items of the state spinner. Index 0, "Select State", is the placeholder the validator
     * rejects. The listener strips every non-alphanumeric character before matching, so "Andaman &
     * Nicobar" becomes "AndamanNicobar" and "Jammu & Kashmir" becomes "JammuKashmir". A new entry
     * here needs both a city array and a matching branch in the if-chain, or it falls to the
     * "Select City" list.
     */
    String StateName[] = {"Select State", "Andaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam",

            "Bihar", "Chandigarh", "Chhattisgarh", "Dadra & Nagar Haveli",

            "Daman & Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand",

            "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland",

            "Odisha", "Pondicherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh",

            "Uttarakhand", "West Bengal"};

    /**
     * City list for the branch matching "AndamanNicobar". Each city array below is handed
     * unchanged to an ArrayAdapter for the city spinner. Order is display order, and the first
     * element becomes the default city selection when the state changes.
     */
    String AndamanNicobar[] = {"Alipur", "Andaman Island", "Anderson Island", "Arainj-Laka-Punga", "Austinabad", "Bamboo Flat", "Barren Island",

            "Beadonabad", "Betapur", "Bindraban", "Bonington", "Brookesabad", "Cadell Point", "Calicut", "Chetamale", "Cinque Islands",

            "Defence Island", "Digilpur", "Dolyganj", "Flat Island", "Geinyale", "Great Coco Island", "Haddo", "Havelock Island",

            "Henry Lawrence Island", "Herbertabad", "Hobdaypur", "Ilichar", "Ingoie", "Inteview Island", "Jangli Ghat",

            "Jhon Lawrence Island", "Karen", "Kartara", "KYD Islannd", "Landfall Island", "Little Andmand", "Little Coco Island",

            "Long Island", "Maimyo", "Malappuram", "Manglutan", "Manpur", "Mitha Khari", "Neill Island", "Nicobar Island", "North Brother Island",

            "North Passage Island", "North Sentinel Island", "Nothen Reef Island", "Outram Island", "Pahlagaon", "Palalankwe", "Passage Island",

            "Phaiapong", "Phoenix Island", "Port Blair", "Preparis Island", "Protheroepur", "Rangachang", "Rongat", "Rutland Island", "Sabari",

            "Saddle Peak", "Shadipur", "Smith Island", "Sound Island", "South Sentinel Island", "Spike Island", "Tarmugli Island", "Taylerabad",

            "Titaije", "Toibalawe", "Tusonabad", "West Island", "Wimberleyganj", "Yadita"};

    String AndhraPradesh[] = {"Adoni", "Akkarampalle", "Amadalavalasa", "Amalapuram", "Anakapalle", "Anantapur", "Anantapur", "Arempudi", "Avilala", "Badvel", "Balaga",

            "Banaganapalle", "Bandarulanka", "Banumukkala", "Bapatla", "Bethamcherla", "Bheemunipatnam", "Bhimavaram", "Bobbili", "Bowluvada", "Buja Buja Nellore", "Cheepurupalle",

            "Chennamukkapalle", "Cherlopalle", "Chidiga", "Chilakaluripet", "Chintalavalasa", "Chintapalle", "Chirala", "Chirala", "Chittoor", "Chodavaram", "Cumbum", "Dharmavaram", "Dhone",

            "Dommara Nandyala", "Dowleswaram", "Dwarakatirumala", "Eluru", "Gajapathinagaram", "Gavaravaram", "Giddaluru", "Gooty", "Gopavaram", "Gudivada", "Gudivada", "Gudur", "Guntakal",

            "Guntupalle", "Guntur", "Hindupur", "Hiramandalam", "Hukumpeta", "Ibrahimpatnam", "Ichchapuram", "Jaggaiahpet", "Jammalamadugu", "Jarjapupeta", "Kadapa", "Kadiri", "Kakinada",

            "Kakkalapalle", "Kalyandurg", "Kanapaka", "Kandukur", "Kanigiri U", "Kankipadu", "Kantabamsuguda", "Kanuru", "Katheru", "Kavali", "Kondapalle", "Kothavalasa", "Kovvur", "Kuppam",

            "Kurnool", "LA Sagaram", "Macherla", "Machilipatnam", "Madanapalle", "Malicherla", "Mamidalapadu", "Mandapeta", "Mangalagiri", "Mangalam", "Mangampeta", "Mangasamudram",

            "Markapur", "Modameedipalle", "Moragudi", "Morampudi", "Muddanur", "Mulaguntapadu", "Mulakuddu", "Murakambattu", "Nadim Tiruvuru", "Nagari", "Nagireddipalle", "Nakkapalle",

            "Nandyal", "Narasannapeta", "Narasapur", "Narasaraopet", "Narayanapuram", "Narayanavanam", "Narsipatnam", "Nellimarla", "Nellore", "Nidadavole", "Nuzvid", "Ongole", "Palacole",

            "Palakonda", "Palamaner", "Palasa Kasibugga", "Pamur", "Papampeta", "Parvathipuram", "Payakaraopeta", "Peda Boddepalle", "Pedana", "Peddapuram", "Perur", "Piduguralla",

            "Pileru", "Pithapuram", "Podili", "Ponduru", "Ponnur", "Poranki", "Prasadampadu", "Proddatur", "Pulivendla", "Punganur", "Puttur", "Rajahmundry", "Rajam", "Rajampet",

            "Ramachandrapuram", "Ramanayyapeta", "Ramapuram", "Ramavarappadu", "Rameswaram", "Rampachodavaram", "Rayachoti", "Rayadurg", "Renigunta", "Repalle", "Salur", "Samalkot",

            "Sanivarapupeta", "Satrampadu", "Sattenapalle", "Singarayakonda", "Somandepalle", "Sompeta", "Srikakulam", "Srikalahasti", "Sriramnagar", "Srisailam Project RFC Township",

            "Sulluru", "Suryaraopeta", "Tada Khandrika", "Tadepalle", "Tadepalligudem", "Tadigadapa", "Tadpatri", "Tangellamudi", "Tanuku", "Tekkali", "Tenali", "Thummalamenta", "Tiruchanur",

            "Tirumala", "Tirupati", "Tirupati NMA", "Tummikapalle", "Tuni", "Uravakonda", "Vaddeswaram", "Venkatagiri", "Veparala", "Vetapalem", "Vijayawada", "Vinnamala", "Vinukonda",

            "Visakhapatnam", "Vizianagaram", "Yelamanchili", "Yemmiganur", "Yenamalakuduru", "Yenumalapalle", "Yerrabalem"};

    String ArunachalPradesh[] = {"Along", "Anini", "Anjaw", "Bameng", "Basar", "Changlang",

            "Chowkhem", "Daporizo", "Dibang Valley", "Dirang", "Hayuliang", "Huri", "Itanagar",

            "Jairampur", "Kalaktung", "Kameng", "Khonsa", "Kolaring", "Kurung Kumey", "Lohit", "Lower Dibang Valley",

            "Lower Subansiri", "Mariyang", "Mechuka", "Miao", "Nefra", "Pakkekesang", "Pangin", "Papum Pare",

            "Passighat", "Roing", "Sagalee", "Seppa", "Siang", "Tali", "Taliha", "Tawang", "Tezu", "Tirap",

            "Tuting", "Upper Siang", "Upper Subansiri", "Yiang Kiag"};

    String Assam[] = {"Abhayapuri", "Baithalangshu", "Barama", "Barpeta Road", "Bihupuria", "Bijni", "Bilasipara",

            "Bokajan", "Bokakhat", "Boko", "Bongaigaon", "Cachar", "Cachar Hills", "Darrang", "Dhakuakhana", "Dhemaji",

            "Dhubri", "Dibrugarh", "Digboi", "Diphu", "Goalpara", "Gohpur", "Golaghat", "Guwahati", "Hailakandi", "Hajo", "Halflong", "Hojai",

            "Howraghat", "Jorhat", "Kamrup", "Karbi Anglong", "Karimganj", "Kokarajhar", "Kokrajhar", "Lakhimpur", "Maibong", "Majuli", "Mangaldoi", "Mariani",

            "Marigaon", "Moranhat", "Morigaon", "Nagaon", "Nalbari", "Rangapara", "Sadiya", "Sibsagar", "Silchar", "Sivasagar", "Sonitpur", "Tarabarihat", "Tezpur", "Tinsukia", "Udalgiri", "Udalguri", "UdarbondhBarpeta"};

    String Bihar[] = {"Adhaura", "Amarpur", "Araria", "Areraj", "Arrah", "Arwal", "Aurangabad", "Bagaha", "Banka", "Banmankhi", "Barachakia",

            "Barauni", "Barh", "Barosi", "Begusarai", "Benipatti", "Benipur", "Bettiah", "Bhabhua", "Bhagalpur", "Bhojpur", "Bidupur",

            "Biharsharif", "Bikram", "Bikramganj", "Birpur", "Buxar", "Chakai", "Champaran", "Chapara", "Dalsinghsarai", "Danapur",

            "Darbhanga", "Daudnagar", "Dhaka", "Dhamdaha", "Dumraon", "Ekma", "Forbesganj", "Gaya", "Gogri", "Gopalganj",

            "H Kharagpur", "Hajipur", "Hathua", "Hilsa", "Imamganj", "Jahanabad", "Jainagar", "Jamshedpur", "Jamui", "Jehanabad", "Jhajha", "Jhanjharpur",

            "Kahalgaon", "Kaimur (Bhabua)", "Katihar", "Katoria", "Khagaria", "Kishanganj", "Korha", "Lakhisarai", "Madhepura", "Madhubani", "Maharajganj",

            "Mahua", "Mairwa", "Mallehpur", "Masrakh", "Mohania", "Monghyr", "Motihari", "Motipur", "Munger", "Muzaffarpur", "Nabinagar", "Nalanda",

            "Narkatiaganj", "Naugachia", "Nawada", "Pakribarwan", "Pakridayal", "Patna", "Phulparas", "Piro", "Pupri", "Purena", "Purnia", "Rafiganj",

            "Rajauli", "Ramnagar", "Raniganj", "Raxaul", "Rohtas", "Rosera", "S Bakhtiarpur", "Saharsa", "Samastipur", "Saran", "Sasaram", "Seikhpura",

            "Sheikhpura", "Sheohar", "Sherghati", "Sidhawalia", "Singhwara", "Sitamarhi", "Siwan", "Sonepur", "Supaul", "Thakurganj", "Triveniganj",

            "Udakishanganj", "Vaishali", "Wazirganj"};

    /**
     * Two-entry list. Picking Chandigarh therefore shows only these two cities, and the first is
     * selected as soon as the state is picked.
     */
    String Chandigarh[] = {"Chandigarh", "Mani Marja"};

    String Chhattisgarh[] = {"Ambikapur", "Antagarh", "Arang", "Bacheli", "Bagbahera", "Bagicha", "Baikunthpur", "Balod", "Balodabazar", "Balrampur", "Barpalli",

            "Basana", "Bastanar", "Bastar", "Bderajpur", "Bemetara", "Berla", "Bhairongarh", "Bhanupratappur", "Bharathpur", "Bhatapara", "Bhilai", "Bhilaigarh",

            "Bhopalpatnam", "Bijapur", "Bilaspur", "Bodla", "Bokaband", "Chandipara", "Chhinagarh", "Chhuriakala", "Chingmut", "Chuikhadan", "Dabhara", "Dallirajhara",

            "Dantewada", "Deobhog", "Dhamda", "Dhamtari", "Dharamjaigarh", "Dongargarh", "Durg", "Durgakondal", "Fingeshwar", "Gariaband", "Garpa", "Gharghoda",

            "Gogunda", "Ilamidi", "Jagdalpur", "Janjgir", "Janjgir-Champa", "Jarwa", "Jashpur", "Jashpurnagar", "Kabirdham-Kawardha", "Kanker", "Kasdol", "Kathdol",

            "Kathghora", "Kawardha", "Keskal", "Khairgarh", "Kondagaon", "Konta", "Korba", "Korea", "Kota", "Koyelibeda", "Kuakunda", "Kunkuri", "Kurud", "Lohadigundah",

            "Lormi", "Luckwada", "Mahasamund", "Makodi", "Manendragarh", "Manpur", "Marwahi", "Mohla", "Mungeli", "Nagri", "Narainpur", "Narayanpur", "Neora",

            "Netanar", "Odgi", "Padamkot", "Pakhanjur", "Pali", "Pandaria", "Pandishankar", "Parasgaon", "Pasan", "Patan", "Pathalgaon", "Pendra", "Pratappur",

            "Premnagar", "Raigarh", "Raipur", "Rajnandgaon", "Rajpur", "Ramchandrapur", "Saraipali", "Saranggarh", "Sarona", "Semaria", "Shakti", "Sitapur",

            "Sukma", "Surajpur", "Surguja", "Tapkara", "Toynar", "Udaipur", "Uproda", "Wadrainagar"};

    String DadraNagarHaveli[] = {"Amal", "Amli", "Bedpa", "Chikhli", "Dadra & Nagar Haveli", "Dahikhed", "Dolara", "Galonda", "Kanadi", "Karchond",

            "Khadoli", "Kharadpada", "Kherabari", "Kherdi", "Kothar", "Luari", "Mashat", "Rakholi", "Rudana", "Saili", "Sili", "Silvassa", "Sindavni",

            "Udva", "Umbarkoi", "Vansda", "Vasona", "Velugam"};

    String DamanDiu[] = {"Dagasi", "Daman", "Diu", "Magarvara", "Nagwa", "Pariali", "Passo Covo"};

    /**
     * Delhi's list holds district-style names. The registration request sends whichever string is
     * selected here as the city value.
     */
    String Delhi[] = {"Central Delhi", "East Delhi", "New Delhi", "North Delhi", "North East Delhi", "North West Delhi", "South Delhi", "South West Delhi", "West Delhi"};

    String Goa[] = {"Canacona", "Candolim", "Chinchinim", "Cortalim", "Goa", "Jua", "Madgaon", "Mahem", "Mapuca", "Marmagao", "Panji", "Ponda", "Sanvordem", "Terekhol"};

    String Gujarat[] = {"Ahmedabad", "Ahwa", "Amod", "Amreli", "Anand", "Anjar", "Ankaleshwar", "Babra", "Balasinor", "Banaskantha", "Bansada", "Bardoli", "Bareja",

            "Baroda", "Barwala", "Bayad", "Bhachav", "Bhanvad", "Bharuch", "Bhavnagar", "Bhiloda", "Bhuj", "Billimora", "Borsad", "Botad", "Chanasma", "Chhota Udaipur",

            "Chotila", "Dabhoi", "Dahod", "Damnagar", "Dang", "Danta", "Dasada", "Dediapada", "Deesa", "Dehgam", "Deodar", "Devgadhbaria", "Dhandhuka", "Dhanera", "Dharampur",

            "Dhari", "Dholka", "Dhoraji", "Dhrangadhra", "Dhrol", "Dwarka", "Fortsongadh", "Gadhada", "Gandhi Nagar", "Gariadhar", "Godhra", "Gogodar", "Gondal", "Halol",

            "Halvad", "Harij", "Himatnagar", "Idar", "Jambusar", "Jamjodhpur", "Jamkalyanpur", "Jamnagar", "Jasdan", "Jetpur", "Jhagadia", "Jhalod", "Jodia", "Junagadh",

            "Junagarh", "Kalawad", "Kalol", "Kapad Wanj", "Keshod", "Khambat", "Khambhalia", "Khavda", "Kheda", "Khedbrahma", "Kheralu", "Kodinar", "Kotdasanghani", "Kunkawav",

            "Kutch", "Kutchmandvi", "Kutiyana", "Lakhpat", "Lakhtar", "Lalpur", "Limbdi", "Limkheda", "Lunavada", "M M Mangrol", "Mahuva", "Malia-Hatina", "Maliya", "Malpur",

            "Manavadar", "Mandvi", "Mangrol", "Mehmedabad", "Mehsana", "Miyagam", "Modasa", "Morvi", "Muli", "Mundra", "Nadiad", "Nakhatrana", "Nalia", "Narmada", "Naswadi", "Navasari",

            "Nizar", "Okha", "Paddhari", "Padra", "Palanpur", "Palitana", "Panchmahals", "Patan", "Pavijetpur", "Porbandar", "Prantij", "Radhanpur", "Rahpar", "Rajaula", "Rajkot", "Rajpipla",

            "Ranavav", "Sabarkantha", "Sanand", "Sankheda", "Santalpur", "Santrampur", "Savarkundla", "Savli", "Sayan", "Sayla", "Shehra", "Sidhpur", "Sihor", "Sojitra", "Sumrasar", "Surat", "Surendranagar",

            "Talaja", "Thara", "Tharad", "Thasra", "Una-Diu", "Upleta", "Vadgam", "Vadodara", "Valia", "Vallabhipur", "Valod", "Valsad", "Vanthali", "Vapi", "Vav", "Veraval", "Vijapur", "Viramgam",

            "Visavadar", "Visnagar", "Vyara", "Waghodia", "Wankaner"};


    String Haryana[] = {"Adampur Mandi", "Ambala", "Assandh", "Bahadurgarh", "Barara", "Barwala", "Bawal", "Bawanikhera",

            "Bhiwani", "Charkhidadri", "Cheeka", "Chhachrauli", "Dabwali", "Ellenabad", "Faridabad", "Fatehabad",

            "Ferojpur Jhirka", "Gharaunda", "Gohana", "Gurgaon", "Hansi", "Hisar", "Jagadhari", "Jatusana", "Jhajjar", "Jind", "Julana",

            "Kaithal", "Kalanaur", "Kalanwali", "Kalka", "Karnal", "Kosli", "Kurukshetra", "Loharu", "Mahendragarh", "Meham", "Mewat", "Mohindergarh",

            "Naraingarh", "Narnaul", "Narwana", "Nilokheri", "Nuh", "Palwal", "Panchkula", "Panipat", "Pehowa", "Ratia", "Rewari", "Rohtak", "Safidon", "Sirsa",

            "Siwani", "Sonipat", "Tohana", "Tohsam", "Yamunanagar"};

    String HimachalPradesh[] = {"Amb", "Arki", "Banjar", "Bharmour", "Bilaspur", "Chamba", "Churah", "Dalhousie",

            "Dehra Gopipur", "Hamirpur", "Jogindernagar", "Kalpa", "Kangra", "Kinnaur", "Kullu", "Lahaul", "Mandi", "Nahan",

            "Nalagarh", "Nirmand", "Nurpur", "Palampur", "Pangi", "Paonta", "Pooh", "Rajgarh", "Rampur Bushahar", "Rohru",

            "Shimla", "Sirmaur", "Solan", "Spiti", "Sundernagar", "Theog", "Udaipur", "Una"};

    String JammuKashmir[] = {"Akhnoor", "Anantnag", "Badgam", "Bandipur", "Baramulla", "Basholi", "Bedarwah", "Budgam",

            "Doda", "Gulmarg", "Jammu", "Kalakot", "Kargil", "Karnah", "Kathua", "Kishtwar", "Kulgam", "Kupwara", "Leh", "Mahore",

            "Nagrota", "Nobra", "Nowshera", "Nyoma", "Padam", "Pahalgam", "Patnitop", "Poonch", "Pulwama", "Rajouri", "Ramban", "Ramnagar",

            "Reasi", "Samba", "Srinagar", "Udhampur", "Vaishno Devi"};

    String Jharkhand[] = {"Bagodar", "Baharagora", "Balumath", "Barhi", "Barkagaon", "Barwadih", "Basia", "Bermo", "Bhandaria", "Bhawanathpur",

            "Bishrampur", "Bokaro", "Bolwa", "Bundu", "Chaibasa", "Chainpur", "Chakardharpur", "Chandil", "Chatra", "Chavparan", "Daltonganj", "Deoghar", "Dhanbad",

            "Dumka", "Dumri", "Garhwa", "Garu", "Ghaghra", "Ghatsila", "Giridih", "Godda", "Gomia", "Govindpur", "Gumla", "Hazaribagh", "Hunterganj", "Ichak", "Itki",

            "Jagarnathpur", "Jamshedpur", "Jamtara", "Japla", "Jharmundi", "Jhinkpani", "Jhumaritalaiya", "Kathikund", "Kharsawa", "Khunti", "Koderma", "Kolebira",

            "Latehar", "Lohardaga", "Madhupur", "Mahagama", "Maheshpur Raj", "Mandar", "Mandu", "Manoharpur", "Muri", "Nagarutatri",

            "Nala", "Noamundi", "Pakur", "Palamu", "Palkot", "Patan", "Rajdhanwar", "Rajmahal", "Ramgarh", "Ranchi", "Sahibganj", "Saraikela", "Simaria", "Simdega",

            "Singhbhum", "Tisri", "Torpa"};

    String Karnataka[] = {"Afzalpur", "Ainapur", "Aland", "Alur", "Anekal", "Ankola", "Arsikere", "Athani", "Aurad", "Bableshwar", "Badami",

            "Bagalkot", "Bagepalli", "Bailhongal", "Bangalore", "Bangalore Rural", "Bangarpet", "Bantwal", "Basavakalyan", "Basavanabagewadi",

            "Basavapatna", "Belgaum", "Bellary", "Belthangady", "Belur", "Bhadravati", "Bhalki", "Bhatkal", "Bidar", "Bijapur", "Biligi", "Chadchan",

            "Challakere", "Chamrajnagar", "Channagiri", "Channapatna", "Channarayapatna", "Chickmagalur", "Chikballapur", "Chikkaballapur", "Chikkanayakanahalli",

            "Chikkodi", "Chikmagalur", "Chincholi", "Chintamani", "Chitradurga", "Chittapur", "Cowdahalli", "Davanagere", "Deodurga", "Devangere", "Devarahippargi",

            "Dharwad", "Doddaballapur", "Gadag", "Gangavathi", "Gokak", "Gowribdanpur", "Gubbi", "Gulbarga", "Gundlupet", "H B Halli", "H D Kote", "Haliyal", "Hampi", "Hangal",

            "Harapanahalli", "Hassan", "Haveri", "Hebri", "Hirekerur", "Hiriyur", "Holalkere", "Holenarsipur", "Honnali", "Honnavar", "Hosadurga", "Hosakote", "Hosanagara", "Hospet",

            "Hubli", "Hukkeri", "Humnabad", "Hungund", "Hunsagi", "Hunsur", "Huvinahadagali", "Indi", "Jagalur", "Jamkhandi", "Jewargi", "Joida", "K R Nagar", "Kadur", "Kalghatagi",

            "Kamalapur", "Kanakapura", "Kannada", "Kargal", "Karkala", "Karwar", "Khanapur", "Kodagu", "Kolar", "Kollegal", "Koppa", "Koppal", "Koratageri",

            "Krishnarajapet", "Kudligi", "Kumta", "Kundapur", "Kundgol", "Kunigal", "Kurugodu", "Kustagi", "Lingsugur", "Madikeri", "Madugiri", "Malavalli",

            "Malur", "Mandya", "Mangalore", "Manipal", "Manvi", "Mashal", "Molkalmuru", "Mudalgi", "Muddebihal", "Mudhol", "Mudigere", "Mulbagal", "Mundagod", "Mundargi",

            "Murugod", "Mysore", "Nagamangala", "Nanjangud", "Nargund", "Narsimrajapur", "Navalgund", "Nelamangala", "Nimburga", "Pandavapura", "Pavagada", "Puttur", "Raibag", "Raichur", "Ramdurg",

            "Ranebennur", "Ron", "Sagar", "Sakleshpur", "Salkani", "Sandur", "Saundatti", "Savanur", "Sedam", "Shahapur", "Shankarnarayana", "Shikaripura", "Shimoga", "Shirahatti",

            "Shorapur", "Siddapur", "Sidlaghatta", "Sindagi", "Sindhanur", "Sira", "Sirsi", "Siruguppa", "Somwarpet", "Sorab", "Sringeri", "Sriniwaspur", "Srirangapatna", "Sullia",

            "T Narsipur", "Tallak", "Tarikere", "Telgi", "Thirthahalli", "Tiptur", "Tumkur", "Turuvekere", "Udupi", "Virajpet", "Wadi", "Yadgiri", "Yelburga", "Yellapur"};

    String Kerala[] = {"Adimaly", "Adoor", "Agathy", "Alappuzha", "Alathur", "Alleppey", "Alwaye", "Amini", "Androth",

            "Attingal", "Badagara", "Bitra", "Calicut", "Cannanore", "Chetlet", "Ernakulam", "Idukki", "Irinjalakuda",

            "Kadamath", "Kalpeni", "Kalpetta", "Kanhangad", "Kanjirapally", "Kannur", "Karungapally", "Kasargode",

            "Kavarathy", "Kiltan", "Kochi", "Koduvayur", "Kollam", "Kottayam", "Kovalam", "Kozhikode", "Kunnamkulam", "Malappuram",

            "Mananthodi", "Manjeri", "Mannarghat", "Mavelikkara", "Minicoy", "Munnar", "Muvattupuzha", "Nedumandad", "Nedumgandam", "Nilambur", "Palai",

            "Palakkad", "Palghat", "Pathaanamthitta", "Pathanamthitta", "Payyanur", "Peermedu", "Perinthalmanna", "Perumbavoor", "Punalur", "Quilon", "Ranni",

            "Shertallai", "Shoranur", "Taliparamba", "Tellicherry", "Thiruvananthapuram", "Thodupuzha", "Thrissur",

            "Tirur", "Tiruvalla", "Trichur", "Trivandrum", "Uppala", "Vadakkanchery", "Vikom", "Wayanad"};

    String Lakshadweep[] = {"Agatti Island", "Bingaram Island", "Bitra Island", "Chetlat Island", "Kadmat Island",

            "Kalpeni Island", "Kavaratti Island", "Kiltan Island", "Lakshadweep Sea", "Minicoy Island", "North Island",

            "South Island"};

    String MadhyaPradesh[] = {"Agar", "Ajaigarh", "Alirajpur", "Amarpatan", "Amarwada", "Ambah", "Anuppur", "Arone", "Ashoknagar",

            "Ashta", "Atner", "Babaichichli", "Badamalhera", "Badarwsas", "Badnagar", "Badnawar", "Badwani", "Bagli",

            "Baihar", "Balaghat", "Baldeogarh", "Baldi", "Bamori", "Banda", "Bandhavgarh",

            "Bareli", "Baroda", "Barwaha", "Barwani", "Batkakhapa", "Begamganj", "Beohari", "Berasia", "Berchha", "Betul", "Bhainsdehi",

            "Bhander", "Bhanpura", "Bhikangaon", "Bhimpur", "Bhind", "Bhitarwar", "Bhopal", "Biaora",

            "Bijadandi", "Bijawar", "Bijaypur", "Bina", "Birsa", "Birsinghpur", "Budhni", "Burhanpur", "Buxwaha", "Chachaura", "Chanderi", "Chaurai",

            "Chhapara", "Chhatarpur", "Chhindwara", "Chicholi", "Chitrangi", "Churhat", "Dabra", "Damoh", "Datia", "Deori", "Deosar", "Depalpur",

            "Dewas", "Dhar", "Dharampuri", "Dindori", "Gadarwara", "Gairatganj", "Ganjbasoda", "Garoth", "Ghansour", "Ghatia", "Ghatigaon", "Ghorandogri",

            "Ghughari", "Gogaon", "Gohad", "Goharganj", "Gopalganj", "Gotegaon", "Gourihar", "Guna", "Gunnore", "Gwalior", "Gyraspur", "Hanumana", "Harda",

            "Harrai", "Harsud", "Hatta", "Hoshangabad", "Ichhawar", "Indore", "Isagarh", "Itarsi", "Jabalpur", "Jabera", "Jagdalpur", "Jaisinghnagar",

            "Jaithari", "Jaitpur", "Jaitwara", "Jamai", "Jaora", "Jatara", "Jawad", "Jhabua", "Jobat", "Jora", "Kakaiya", "Kannod", "Kannodi", "Karanjia",

            "Kareli", "Karera", "Karhal", "Karpa", "Kasrawad", "Katangi", "Katni", "Keolari", "Khachrod", "Khajuraho", "Khakner", "Khalwa", "Khandwa", "Khaniadhana", "Khargone",

            "Khategaon", "Khetia", "Khilchipur", "Khirkiya", "Khurai", "Kolaras", "Kotma", "Kukshi", "Kundam", "Kurwai", "Kusmi", "Laher", "Lakhnadon", "Lamta", "Lanji", "Lateri",

            "Laundi", "Maheshwar", "Mahidpurcity", "Maihar", "Majhagwan", "Majholi", "Malhargarh", "Manasa", "Manawar", "Mandla", "Mandsaur", "Manpur", "Mauganj",

            "Mawai", "Mehgaon", "Mhow", "Morena", "Multai", "Mungaoli", "Nagod", "Nainpur", "Narsingarh", "Narsinghpur", "Narwar", "Nasrullaganj",

            "Nateran", "Neemuch", "Niwari", "Niwas", "Nowgaon", "Pachmarhi", "Pandhana", "Pandhurna", "Panna", "Parasia", "Patan", "Patera", "Patharia",

            "Pawai", "Petlawad", "Pichhore", "Piparia", "Pohari", "Prabhapattan", "Punasa", "Pushprajgarh", "Raghogarh", "Raghunathpur", "Rahatgarh", "Raisen",

            "Rajgarh", "Rajpur", "Ratlam", "Rehli", "Rewa", "Sabalgarh", "Sagar", "Sailana", "Sanwer", "Sarangpur", "Sardarpur", "Satna", "Saunsar", "Sehore", "Sendhwa",

            "Seondha", "Seoni", "Seonimalwa", "Shahdol", "Shahnagar", "Shahpur", "Shajapur", "Sheopur", "Sheopurkalan", "Shivpuri", "Shujalpur", "Sidhi", "Sihora",

            "Silwani", "Singrauli", "Sirmour", "Sironj", "Sitamau", "Sohagpur", "Sondhwa", "Sonkatch", "Susner", "Tamia", "Tarana", "Tendukheda", "Teonthar",

            "Thandla", "Tikamgarh", "Timarani", "Udaipura", "Ujjain", "Umaria", "Umariapan", "Vidisha", "Vijayraghogarh", "Waraseoni", "Zhirnia"};

    String Maharashtra[] = {"Achalpur", "Aheri", "Ahmednagar", "Ahmedpur", "Ajara", "Akkalkot", "Akola", "Akole", "Akot", "Alibagh", "Amagaon",

            "Amalner", "Ambad", "Ambejogai", "Amravati", "Arjuni Merogaon", "Arvi", "Ashti", "Atpadi", "Aurangabad", "Ausa", "Babhulgaon", "Balapur",

            "Baramati", "Barshi Takli", "Barsi", "Basmatnagar", "Bassein", "Beed", "Bhadrawati", "Bhamregadh", "Bhandara", "Bhir", "Bhiwandi", "Bhiwapur",

            "Bhokar", "Bhokardan", "Bhoom", "Bhor", "Bhudargad", "Bhusawal", "Billoli", "Brahmapuri", "Buldhana", "Butibori", "Chalisgaon", "Chamorshi",

            "Chandgad", "Chandrapur", "Chandur", "Chanwad", "Chhikaldara", "Chikhali", "Chinchwad", "Chiplun", "Chopda", "Chumur", "Dahanu", "Dapoli", "Darwaha",

            "Daryapur", "Daund", "Degloor", "Delhi Tanda", "Deogad", "Deolgaonraja", "Deori", "Desaiganj", "Dhadgaon", "Dhanora", "Dharani", "Dhiwadi", "Dhule",

            "Dhulia", "Digras", "Dindori", "Edalabad", "Erandul", "Etapalli", "Gadhchiroli", "Gadhinglaj", "Gaganbavada", "Gangakhed", "Gangapur",

            "Gevrai", "Ghatanji", "Golegaon", "Gondia", "Gondpipri", "Goregaon", "Guhagar", "Hadgaon", "Hatkangale", "Hinganghat", "Hingoli", "Hingua",

            "Igatpuri", "Indapur", "Islampur", "Jalgaon", "Jalna", "Jamkhed", "Jamner", "Jath", "Jawahar", "Jintdor", "Junnar", "Kagal", "Kaij", "Kalamb",

            "Kalamnuri", "Kallam", "Kalmeshwar", "Kalwan", "Kalyan", "Kamptee", "Kandhar", "Kankavali", "Kannad", "Karad", "Karjat", "Karmala",

            "Katol", "Kavathemankal", "Kedgaon", "Khadakwasala", "Khamgaon", "Khed", "Khopoli", "Khultabad", "Kinwat", "Kolhapur", "Kopargaon", "Koregaon",

            "Kudal", "Kuhi", "Kurkheda", "Kusumba", "Lakhandur", "Langa", "Latur", "Lonar", "Lonavala", "Madangad", "Madha", "Mahabaleshwar", "Mahad", "Mahagaon",

            "Mahasala", "Mahaswad", "Malegaon", "Malgaon", "Malgund", "Malkapur", "Malsuras", "Malwan", "Mancher", "Mangalwedha", "Mangaon", "Mangrulpur",

            "Manjalegaon", "Manmad", "Maregaon", "Mehda", "Mekhar", "Mohadi", "Mohol", "Mokhada", "Morshi", "Mouda", "Mukhed", "Mul", "Mumbai", "Murbad",

            "Murtizapur", "Murud", "Nagbhir", "Nagpur", "Nahavara", "Nanded", "Nandgaon", "Nandnva", "Nandurbar", "Narkhed", "Nashik", "Navapur", "Ner",

            "Newasa", "Nilanga", "Niphad", "Omerga", "Osmanabad", "Pachora", "Paithan", "Palghar", "Pali", "Pandharkawada", "Pandharpur", "Panhala",

            "Paranda", "Parbhani", "Parner", "Parola", "Parseoni", "Partur", "Patan", "Pathardi", "Pathari", "Patoda", "Pauni", "Peint", "Pen", "Phaltan", "Pimpalner",

            "Pirangut", "Poladpur", "Pune", "Pusad", "Pusegaon", "Radhanagar", "Rahuri", "Raigad", "Rajapur", "Rajgurunagar", "Rajura", "Ralegaon", "Ramtek", "Ratnagiri",

            "Raver", "Risod", "Roha", "Sakarwadi", "Sakoli", "Sakri", "Salekasa", "Samudrapur", "Sangamner", "Sanganeshwar", "Sangli", "Sangola", "Sanguem", "Saoner",

            "Saswad", "Satana", "Satara", "Sawantwadi", "Seloo", "Shahada", "Shahapur", "Shahuwadi", "Shevgaon", "Shirala", "Shirol", "Shirpur", "Shirur", "Shirwal",

            "Sholapur", "Shri Rampur", "Shrigonda", "Shrivardhan", "Sillod", "Sinderwahi", "Sindhudurg", "Sindkheda", "Sindkhedaraja", "Sinnar", "Sironcha", "Soyegaon",

            "Surgena", "Talasari", "Talegaon S Ji Pant", "Taloda", "Tasgaon", "Thane", "Tirora", "Tiwasa", "Trimbak", "Tuljapur", "Tumsar", "Udgir", "Umarkhed", "Umrane", "Umrer",

            "Urlikanchan", "Vaduj", "Velhe", "Vengurla", "Vijapur", "Vita", "Wada", "Wai", "Walchandnagar", "Wani", "Wardha", "Warlydwarud", "Warora", "Washim", "Wathar", "Yavatmal",

            "Yawal", "Yeola", "Yeotmal"};

    String Manipur[] = {"Bishnupur", "Chakpikarong", "Chandel", "Chattrik", "Churachandpur", "Imphal", "Jiribam",

            "Kakching", "Kalapahar", "Mao", "Mulam", "Parbung", "Sadarhills", "Saibom", "Sempang", "Senapati",

            "Sochumer", "Taloulong", "Tamenglong", "Thinghat", "Thoubal", "Ukhrul"};

    String Meghalaya[] = {"Amlaren", "Baghmara", "Cherrapunjee", "Dadengiri", "Garo Hills", "Jaintia Hills", "Jowai", "Khasi Hills", "Khliehriat",

            "Mariang", "Mawkyrwat", "Nongpoh", "Nongstoin", "Resubelpara", "Ri Bhoi", "Shillong", "Tura", "Williamnagar"};

    String Mizoram[] = {"Aizawl", "Champhai", "Demagiri", "Kolasib", "Lawngtlai", "Lunglei", "Mamit", "Saiha", "Serchhip"};

    String Nagaland[] = {"Dimapur", "Jalukie", "Kiphire", "Kohima", "Mokokchung", "Mon", "Phek", "Tuensang", "Wokha", "Zunheboto"};

    String Odisha[] = {"Anandapur", "Angul", "Anugul", "Aska", "Athgarh", "Athmallik", "Attabira", "Bagdihi", "Balangir",

            "Balasore", "Baleswar", "Baliguda", "Balugaon", "Banaigarh", "Bangiriposi", "Barbil", "Bargarh", "Baripada", "Barkot", "Basta",

            "Berhampur", "Betanati", "Bhadrak", "Bhanjanagar", "Bhawanipatna", "Bhubaneswar", "Birmaharajpur", "Bisam Cuttack", "Boriguma",

            "Boudh", "Buguda", "Chandbali", "Chhatrapur", "Chhendipada", "Cuttack", "Daringbadi", "Daspalla", "Deodgarh", "Deogarh",

            "Dhanmandal", "Dharamgarh", "Dhenkanal", "Digapahandi", "Dunguripali", "G Udayagiri", "Gajapati", "Ganjam", "Ghatgaon",

            "Gudari", "Gunupur", "Hemgiri", "Hindol", "Jagatsinghapur", "Jajpur", "Jamankira", "Jashipur", "Jayapatna", "Jeypur", "Jharigan",

            "Jharsuguda", "Jujumura", "Kalahandi", "Kalimela", "Kamakhyanagar", "Kandhamal", "Kantabhanji", "Kantamal", "Karanjia", "Kashipur",

            "Kendrapara", "Kendujhar", "Keonjhar", "Khalikote", "Khordha", "Khurda", "Komana", "Koraput", "Kotagarh", "Kuchinda", "Lahunipara",

            "Laxmipur", "M Rampur", "Malkangiri", "Mathili", "Mayurbhanj", "Mohana", "Motu", "Nabarangapur", "Naktideul", "Nandapur", "Narlaroad",

            "Narsinghpur", "Nayagarh", "Nimapara", "Nowparatan", "Nowrangapur", "Nuapada", "Padampur", "Paikamal", "Palla Hara", "Papadhandi",

            "Parajang", "Pardip", "Parlakhemundi", "Patnagarh", "Pattamundai", "Phiringia", "Phulbani", "Puri", "Puruna Katak", "R Udayigiri",

            "Rairakhol", "Rairangpur", "Rajgangpur", "Rajkhariar", "Rayagada", "Rourkela", "Sambalpur", "Sohela", "Sonapur", "Soro", "Subarnapur",

            "Sunabeda", "Sundergarh", "Surada", "T Rampur", "Talcher", "Telkoi", "Titlagarh", "Tumudibandha", "Udala", "Umerkote"};

    String Pondicherry[] = {"Bahur", "Karaikal", "Mahe", "Pondicherry", "Purnankuppam", "Valudavur", "Villianur", "Yanam"};

    String Punjab[] = {"Abohar", "Ajnala", "Amritsar", "Balachaur", "Barnala", "Batala", "Bathinda", "Chandigarh", "Dasua",

            "Dinanagar", "Faridkot", "Fatehgarh Sahib", "Fazilka", "Ferozepur", "Garhashanker", "Goindwal", "Gurdaspur", "Guruharsahai",

            "Hoshiarpur", "Jagraon", "Jalandhar", "Jugial", "Kapurthala", "Kharar", "Kotkapura", "Ludhiana", "Malaut", "Malerkotla", "Mansa",

            "Moga", "Muktasar", "Nabha", "Nakodar", "Nangal", "Nawanshahar", "Nawanshahr", "Pathankot", "Patiala", "Patti", "Phagwara", "Phillaur",

            "Phulmandi", "Quadian", "Rajpura", "Raman", "Rayya", "Ropar", "Rupnagar", "Samana", "Samrala", "Sangrur", "Sardulgarh", "Sarhind",

            "SAS Nagar", "Sultanpur Lodhi", "Sunam", "Tanda Urmar", "Taran Taran", "Zira"};

    String Rajasthan[] = {"Abu Road", "Ahore", "Ajmer", "Aklera", "Alwar", "Amber", "Amet", "Anupgarh", "Asind", "Aspur", "Atru", "Bagidora", "Bali",

            "Bamanwas", "Banera", "Bansur", "Banswara", "Baran", "Bari", "Barisadri", "Barmer", "Baseri", "Bassi", "Baswa", "Bayana", "Beawar", "Begun",

            "Behror", "Bhadra", "Bharatpur", "Bhilwara", "Bhim", "Bhinmal", "Bikaner", "Bilara", "Bundi", "Chhabra", "Chhipaborad", "Chirawa", "Chittorgarh",

            "Chohtan", "Churu", "Dantaramgarh", "Dausa", "Deedwana", "Deeg", "Degana", "Deogarh", "Deoli", "Desuri", "Dhariawad", "Dholpur", "Digod", "Dudu",

            "Dungarpur", "Dungla", "Fatehpur", "Gangapur", "Gangdhar", "Gerhi", "Ghatol", "Girwa", "Gogunda", "Hanumangarh", "Hindaun", "Hindoli", "Hurda", "Jahazpur",

            "Jaipur", "Jaisalmer", "Jalore", "Jhalawar", "Jhunjhunu", "Jodhpur", "Kaman", "Kapasan", "Karauli", "Kekri", "Keshoraipatan", "Khandar", "Kherwara",

            "Khetri", "Kishanganj", "Kishangarh", "Kishangarhbas", "Kolayat", "Kota", "Kotputli", "Kotra", "Kotri", "Kumbalgarh", "Kushalgarh", "Ladnun",

            "Ladpura", "Lalsot", "Laxmangarh", "Lunkaransar", "Mahuwa", "Malpura", "Malvi", "Mandal", "Mandalgarh", "Mandawar", "Mangrol", "Marwar-Jn", "Merta",

            "Nadbai", "Nagaur", "Nainwa", "Nasirabad", "Nathdwara", "Nawa", "Neem Ka Thana", "Newai", "Nimbahera", "Nohar", "Nokha", "Onli", "Osian", "Pachpadara", "Pachpahar",

            "Padampur", "Pali", "Parbatsar", "Phagi", "Phalodi", "Pilani", "Pindwara", "Pipalda", "Pirawa", "Pokaran", "Pratapgarh", "Raipur",

            "Raisinghnagar", "Rajgarh", "Rajsamand", "Ramganj Mandi", "Ramgarh", "Rashmi", "Ratangarh", "Reodar", "Rupbas", "Sadulshahar", "Sagwara", "Sahabad",

            "Salumber", "Sanchore", "Sangaria", "Sangod", "Sapotra", "Sarada", "Sardarshahar", "Sarwar", "Sawai Madhopur", "Shahapura", "Sheo", "Sheoganj",

            "Shergarh", "Sikar", "Sirohi", "Siwana", "Sojat", "Sri Dungargarh", "Sri Ganganagar", "Sri Karanpur", "Sri Madhopur", "Sujangarh", "Taranagar",

            "Thanaghazi", "Tibbi", "Tijara", "Todaraisingh", "Tonk", "Udaipur", "Udaipurwati", "Uniayara", "Vallabhnagar", "Viratnagar"};

    String Sikkim[] = {"Barmiak", "Be", "Bhurtuk", "Chhubakha", "Chidam", "Chubha", "Chumikteng", "Dentam", "Dikchu", "Dzongri",

            "Gangtok", "Gauzing", "Gyalshing", "Hema", "Kerung", "Lachen", "Lachung", "Lema", "Lingtam", "Lungthu", "Mangan", "Namchi",

            "Namthang", "Nanga", "Nantang", "Naya Bazar", "Padamachen", "Pakhyong", "Pemayangtse", "Phensang", "Rangli", "Rinchingpong",

            "Sakyong", "Samdong", "Singtam", "Siniolchu", "Sombari", "Soreng", "Sosing", "Tekhug", "Temi", "Tsetang", "Tsomgo", "Tumlong", "Yangang", "Yumtang"};

    String TamilNadu[] = {"Ambasamudram", "Anamali", "Arakandanallur", "Arantangi", "Aravakurichi", "Ariyalur", "Arkonam",

            "Arni", "Aruppukottai", "Attur", "Avanashi", "Batlagundu", "Bhavani", "Chengalpattu", "Chengam", "Chennai", "Chidambaram", "Chingleput",

            "Coimbatore", "Courtallam", "Cuddalore", "Cumbum", "Denkanikoitah", "Devakottai", "Dharampuram", "Dharmapuri", "Dindigul", "Erode", "Gingee",

            "Gobichettipalayam", "Gudalur", "Gudiyatham", "Harur", "Hosur", "Jayamkondan", "Kallkurichi", "Kanchipuram", "Kangayam", "Kanyakumari",

            "Karaikal", "Karaikudi", "Karur", "Keeranur", "Kodaikanal", "Kodumudi", "Kotagiri", "Kovilpatti", "Krishnagiri", "Kulithalai", "Kumbakonam", "Kuzhithurai", "Madurai",

            "Madurantgam", "Manamadurai", "Manaparai", "Mannargudi", "Mayiladuthurai", "Mayiladutjurai", "Mettupalayam", "Metturdam", "Mudukulathur", "Mulanur",

            "Musiri", "Nagapattinam", "Nagarcoil", "Namakkal", "Nanguneri", "Natham", "Neyveli", "Nilgiris", "Oddanchatram", "Omalpur", "Ootacamund", "Ooty",

            "Orathanad", "Palacode", "Palani", "Palladum", "Papanasam", "Paramakudi", "Pattukottai", "Perambalur", "Perundurai", "Pollachi", "Polur",

            "Pondicherry", "Ponnamaravathi", "Ponneri", "Pudukkottai", "Rajapalayam", "Ramanathapuram", "Rameshwaram", "Ranipet", "Rasipuram", "Salem",

            "Sankagiri", "Sankaran", "Sathiyamangalam", "Sivaganga", "Sivakasi", "Sriperumpudur", "Srivaikundam", "Tenkasi", "Thanjavur", "Theni",

            "Thirumanglam", "Thiruraipoondi", "Thoothukudi", "Thuraiyure", "Tindivanam", "Tiruchendur", "Tiruchengode", "Tiruchirappalli", "Tirunelvelli",

            "Tirupathur", "Tirupur", "Tiruttani", "Tiruvallur", "Tiruvannamalai", "Tiruvarur", "Tiruvellore", "Tiruvettipuram", "Trichy", "Tuticorin",

            "Udumalpet", "Ulundurpet", "Usiliampatti", "Uthangarai", "Valapady", "Valliyoor", "Vaniyambadi", "Vedasandur", "Vellore", "Velur",

            "Vilathikulam", "Villupuram", "Virudhachalam", "Virudhunagar", "Wandiwash", "Yercaud"};

    String Telangana[] = {"Achampet", "Adilabad", "Allipur", "Ameenapur", "Annaram", "Armur", "Asifabad", "Atmakur", "Bachpalle", "Badangpet",

            "Badepalle", "Ballepalle", "Bandlaguda", "Banswada", "Bellampalle", "Bhadrachalam", "Bhainsa", "Bhanur", "Bhimaram", "Bhongir", "Bhupalpalle", "Bibinagar",

            "Bodhan", "Boduppal", "Bollaram", "Bonthapalle", "Boyapalle", "Chandur", "Chegunta", "Chennur", "Chinnachintakunta", "Chitkul", "Chityala",

            "Choutuppal", "Chunchupalle", "Dasnapur", "Devapur", "Devarakonda", "Dharmaram", "Dornakal", "Dundigal", "Eddumailaram", "Enumamula", "Farooqnagar",

            "Gadwal", "Gajwel", "Garimellapadu", "Ghanpur", "Ghanpur Station", "Ghatkesar", "Gorrekunta", "Hyderabad", "Ibrahimpatnam", "Ichoda", "Isnapur",

            "Jadcherla", "Jagtial", "Jainoor", "Jallaram", "Jangaon", "Jawaharnagar", "Jillalguda", "Jogipet", "Kadipikonda", "Kagaznagar", "Kalwakurthy",

            "Kamalapuram", "Kamareddy", "Karimnagar", "Kasipet", "Khammam", "Khanapuram Haveli", "Kismatpur", "Kodad", "Kompalle", "Kondamallapalle", "Koratla",

            "Kothagudem", "Kothakota", "Kothapet", "Kothur", "Kyathampalle", "Laxmidevipalle", "Luxettipet", "Madhira", "Mahabubabad", "Mahbubnagar", "Mamnoor",

            "Mancherial", "Mandamarri", "Manugur", "Medak", "Medchal", "Medipalle", "Meerpet", "Metpalle", "Miryalaguda", "Muthangi", "Nagaram", "Nagarkurnool",

            "Nakrekal", "Nalgonda", "Narayankhed", "Narayanpet", "Narsampet", "Narsapur", "Narsingi", "Naspur", "Navandgi", "Nirmal", "Nizamabad", "Omerkhan Daira",

            "Osmania University", "Palakurthy", "Palwancha", "Peddapalle", "Peerzadguda", "Pochampalle", "Pothreddipalle", "Raghunathpur", "Ramachandrapuram BHEL Township", "Ramagundam",

            "Ramannapeta", "Ratnapur", "Rekurthi", "Sadasivpet", "Sangareddy", "Sarapaka", "Sathupalle", "Secunderabad", "Shamshabad", "Shankarampet A", "Shivunipalle", "Siddipet",

            "Siddipet", "Singapur", "Sircilla", "Soanpet", "Suryapet", "Tandur", "Tangapur", "Teegalpahad", "Thallapalle", "Thimmapur", "Thorrur", "Turkayamjal", "Utnur", "Vatwarlapalle",

            "Vemulawada R", "Vicarabad", "Vijayapuri North", "Wanaparthy", "Warangal", "Yadagirigutta", "Yellandu", "Yellareddy", "Yenugonda", "Zahirabad"};

    String Tripura[] = {"Agartala", "Ambasa", "Bampurbari", "Belonia", "Dhalai", "Dharam Nagar", "Kailashahar", "Kamal Krishnabari", "Khopaiyapara", "Khowai", "Phuldungsei",

            "Radha Kishore Pur", "Tripura"};

    String UttarPradesh[] = {"Achhnera", "Agra", "Akbarpur", "Aliganj", "Aligarh",

            "Allahabad", "Ambedkar Nagar", "Amethi", "Amiliya", "Amroha", "Anola", "Atrauli",

            "Auraiya", "Azamgarh", "Baberu", "Badaun", "Baghpat", "Bagpat", "Baheri", "Bahraich", "Ballia", "Balrampur", "Banda", "Bansdeeh", "Bansgaon",

            "Bansi", "Barabanki", "Bareilly", "Basti", "Bhadohi", "Bharthana", "Bharwari", "Bhogaon",

            "Bhognipur", "Bidhuna", "Bijnore", "Bikapur", "Bilari", "Bilgram", "Bilhaur", "Bindki", "Bisalpur", "Bisauli", "Biswan", "Budaun", "Budhana",

            "Bulandshahar", "Bulandshahr", "Capianganj", "Chakia", "Chandauli", "Charkhari", "Chhata", "Chhibramau", "Chirgaon", "Chitrakoot", "Chunur", "Dadri", "Dalmau", "Dataganj", "Debai",

            "Deoband", "Deoria", "Derapur", "Dhampur", "Domariyaganj", "Dudhi", "Etah", "Etawah", "Faizabad", "Farrukhabad", "Fatehpur", "Firozabad", "Garauth",

            "Garhmukteshwar", "Gautam Buddha Nagar", "Ghatampur", "Ghaziabad", "Ghazipur", "Ghosi", "Gonda", "Gorakhpur", "Gunnaur", "Haidergarh", "Hamirpur", "Hapur",

            "Hardoi", "Harraiya", "Hasanganj", "Hasanpur", "Hathras", "Jalalabad", "Jalaun", "Jalesar", "Jansath", "Jarar", "Jasrana", "Jaunpur", "Jhansi", "Jyotiba Phule Nagar", "Kadipur",

            "Kaimganj", "Kairana", "Kaisarganj", "Kalpi", "Kannauj", "Kanpur", "Karchhana", "Karhal", "Karvi", "Kasganj", "Kaushambi", "Kerakat",

            "Khaga", "Khair", "Khalilabad", "Kheri", "Konch", "Kumaon", "Kunda", "Kushinagar", "Lalganj",

            "Lalitpur", "Lucknow", "Machlishahar", "Maharajganj", "Mahoba", "Mainpuri", "Malihabad", "Mariyahu", "Math", "Mathura", "Mau", "Maudaha", "Maunathbhanjan", "Mauranipur",

            "Mawana", "Meerut", "Mehraun", "Meja", "Mirzapur", "Misrikh", "Modinagar", "Mohamdabad", "Mohamdi", "Moradabad", "Musafirkhana", "Muzaffarnagar", "Nagina", "Najibabad", "Nakur",

            "Nanpara", "Naraini", "Naugarh", "Nawabganj", "Nighasan", "Noida", "Orai", "Padrauna", "Pahasu", "Patti", "Pharenda", "Phoolpur", "Phulpur", "Pilibhit", "Pitamberpur",

            "Powayan", "Pratapgarh", "Puranpur", "Purwa", "Raibareli", "Rampur", "Ramsanehi Ghat", "Rasara", "Rath", "Robertsganj", "Sadabad", "Safipur", "Sagri",

            "Saharanpur", "Sahaswan", "Sahjahanpur", "Saidpur", "Salempur", "Salon", "Sambhal", "Sandila", "Sant Kabir Nagar", "Sant Ravidas Nagar", "Sardhana",

            "Shahabad", "Shahganj", "Shahjahanpur", "Shikohabad", "Shravasti", "Siddharthnagar", "Sidhauli", "Sikandra Rao", "Sikandrabad", "Sitapur", "Siyana", "Sonbhadra", "Soraon",

            "Sultanpur", "Tanda", "Tarabganj", "Tilhar", "Unnao", "Utraula", "Varanasi", "Zamania"};

    String Uttarakhand[] = {"Almora", "Bageshwar", "Bhatwari", "Chakrata", "Chamoli", "Champawat", "Dehradun", "Deoprayag", "Dharchula", "Dunda", "Haldwani", "Haridwar", "Joshimath",

            "Karan Prayag", "Kashipur", "Khatima", "Kichha", "Lansdown", "Munsiari", "Mussoorie", "Nainital", "Pantnagar", "Partapnagar", "Pauri Garhwal", "Pithoragarh", "Purola", "Rajgarh",

            "Ranikhet", "Roorkee", "Rudraprayag", "Tehri Garhwal", "Udham Singh Nagar", "Ukhimath", "Uttarkashi"};

    String WestBengal[] = {"Adra", "Alipurduar", "Amlagora", "Arambagh", "Asansol", "Balurghat", "Bankura", "Bardhaman", "Basirhat", "Berhampur", "Bethuadahari", "Birbhum", "Birpara", "Bishanpur",

            "Bolpur", "Bongoan", "Bulbulchandi", "Burdwan", "Calcutta", "Canning", "Champadanga", "Contai", "Cooch Behar", "Daimond Harbour", "Dalkhola", "Dantan", "Darjeeling", "Dhaniakhali",

            "Dhuliyan", "Dinajpur", "Dinhata", "Durgapur", "Gangajalghati", "Gangarampur", "Ghatal", "Guskara", "Habra", "Haldia", "Harirampur", "Harishchandrapur", "Hooghly", "Howrah", "Islampur",

            "Jagatballavpur", "Jalpaiguri", "Jhalda", "Jhargram", "Kakdwip", "Kalchini", "Kalimpong", "Kalna", "Kandi", "Karimpur", "Katwa", "Kharagpur", "Khatra", "Krishnanagar", "Mal Bazar",

            "Malda", "Manbazar", "Mathabhanga", "Medinipur", "Mekhliganj", "Mirzapur", "Murshidabad", "Nadia", "Nagarakata", "Nalhati", "Nayagarh", "Parganas", "Purulia", "Raiganj",

            "Rampur Hat", "Ranaghat", "Seharabazar", "Siliguri", "Suri", "Takipur", "Tamluk"};

    /**
     * Builds the screen in a fixed order: inflate the layout, bind views, reset segment selection,
     * load segments, then attach the listeners for the mobile field, username focus, state spinner
     * and the two buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and every findViewById. Otherwise the
        // lookups find no views, and flLSegment and the spinners stay null when updateSegmentView
        // and setAdapter use them below.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Analytics event for opening the screen. onDestroy logs the matching close event.
        Utils.AddFireBaseEvent("OpenRegisterScreen");

        editUsername = findViewById(R.id.editTextUsername);
        editEmail = findViewById(R.id.editTextEmail);
        editPassword = findViewById(R.id.editTextPassword);
        editMobileNumber = findViewById(R.id.editTextMobileNumber);
        buttonSignup = findViewById(R.id.SignUpButton);
        SignUpButtontest = findViewById(R.id.SignUpButtontest);
        textLogin = findViewById(R.id.logintext);

        // Prefix shown in the mobile field. The length-10 checks in the text watcher and the
        // validator run on getText(), whatever that returns for this widget.
        editMobileNumber.setPrefix("+91");
        // Needed because the list is static. Without this, segments ticked on an earlier instance
        // of the screen would still count toward validation and be sent to the server, though the
        // new checkboxes appear unticked.
        SegmentSelected.clear();

        // Parses the asset text as a JSON array and converts each element back to a string for
        // Gson to map onto SegmentListResponse. If a JSONException is thrown, updateSegmentView is
        // skipped, so no segment boxes are drawn and the segment check in the validator cannot
        // pass.
        try {
            JSONArray obj = new JSONArray(loadJSONFromAsset());
            Gson gson = new Gson();
            for (int i = 0; i < obj.length(); i++) {
                SegmentListResponse segmentListResponse = gson.fromJson(obj.get(i).toString(), SegmentListResponse.class);
                Segment.add(segmentListResponse);
            }
            updateSegmentView();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the mobile number to analytics whenever the text is exactly 10 characters after a
        // change. Typing the tenth character logs once. Overwriting one character of a
        // 10-character entry logs again, and lengths 9 or 11 log nothing.
        editMobileNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 10) {
                    Utils.AddFireBaseEventWithValue("MobileNumber", "" + editMobileNumber.getText().toString());
                }


            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Logs the username only when the field loses focus, which can be an empty string if the
        // user skipped it.
        editUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.AddFireBaseEventWithValue("UserName", "" + editUsername.getText().toString());
                }
            }
        });

        // Adapter over StateName with the custom spinner_item layout for the closed view and the
        // stock dropdown layout for the open list.
        ArrayAdapter stateAdapter = new ArrayAdapter(this, R.layout.spinner_item, StateName);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinnerstate.setAdapter(stateAdapter);

        // Each time a state is chosen, this builds a new city adapter and sets it on the city
        // spinner. The city choice therefore resets to the first entry of the new list.
        spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Debug log of the stripped state name, the same value computed on the next lines.
                Log.e("StateSelected : ", "" + StateName[i].trim().replaceAll("[^a-zA-Z0-9]", ""));
                ArrayAdapter cityAdapter;
                // Keeps only ASCII letters and digits. For example, "Andaman & Nicobar" drops the
                // two spaces and the "&" to become "AndamanNicobar", and "Tamil Nadu" becomes
                // "TamilNadu". The branches compare with equalsIgnoreCase, so case does not
                // matter, but spacing and punctuation must already be removed.
                String selectedstate = StateName[i].trim().replaceAll("[^a-zA-Z0-9]", "");
                {
                    // One branch per real state name in StateName. Each builds an ArrayAdapter
                    // over the city array of the same name.
                    if (selectedstate.equalsIgnoreCase("AndamanNicobar")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, AndamanNicobar);
                    } else if (selectedstate.equalsIgnoreCase("AndhraPradesh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, AndhraPradesh);
                    } else if (selectedstate.equalsIgnoreCase("ArunachalPradesh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, ArunachalPradesh);
                    } else if (selectedstate.equalsIgnoreCase("Assam")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Assam);
                    } else if (selectedstate.equalsIgnoreCase("Bihar")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Bihar);
                    } else if (selectedstate.equalsIgnoreCase("Chandigarh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Chandigarh);
                    } else if (selectedstate.equalsIgnoreCase("Chhattisgarh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Chhattisgarh);
                    } else if (selectedstate.equalsIgnoreCase("DadraNagarHaveli")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, DadraNagarHaveli);
                    } else if (selectedstate.equalsIgnoreCase("DamanDiu")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, DamanDiu);
                    } else if (selectedstate.equalsIgnoreCase("Delhi")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Delhi);
                    } else if (selectedstate.equalsIgnoreCase("Goa")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Goa);
                    } else if (selectedstate.equalsIgnoreCase("Gujarat")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Gujarat);
                    } else if (selectedstate.equalsIgnoreCase("Haryana")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Haryana);
                    } else if (selectedstate.equalsIgnoreCase("HimachalPradesh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, HimachalPradesh);
                    } else if (selectedstate.equalsIgnoreCase("JammuKashmir")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, JammuKashmir);
                    } else if (selectedstate.equalsIgnoreCase("Jharkhand")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Jharkhand);
                    } else if (selectedstate.equalsIgnoreCase("Karnataka")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Karnataka);
                    } else if (selectedstate.equalsIgnoreCase("Kerala")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Kerala);
                    } else if (selectedstate.equalsIgnoreCase("Lakshadweep")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Lakshadweep);
                    } else if (selectedstate.equalsIgnoreCase("MadhyaPradesh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, MadhyaPradesh);
                    } else if (selectedstate.equalsIgnoreCase("Maharashtra")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Maharashtra);
                    } else if (selectedstate.equalsIgnoreCase("Manipur")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Manipur);
                    } else if (selectedstate.equalsIgnoreCase("Meghalaya")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Meghalaya);
                    } else if (selectedstate.equalsIgnoreCase("Mizoram")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Mizoram);
                    } else if (selectedstate.equalsIgnoreCase("Nagaland")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Nagaland);
                    } else if (selectedstate.equalsIgnoreCase("Odisha")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Odisha);
                    } else if (selectedstate.equalsIgnoreCase("Pondicherry")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Pondicherry);
                    } else if (selectedstate.equalsIgnoreCase("Punjab")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Punjab);
                    } else if (selectedstate.equalsIgnoreCase("Rajasthan")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Rajasthan);
                    } else if (selectedstate.equalsIgnoreCase("Sikkim")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Sikkim);
                    } else if (selectedstate.equalsIgnoreCase("TamilNadu")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, TamilNadu);
                    } else if (selectedstate.equalsIgnoreCase("Telangana")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Telangana);
                    } else if (selectedstate.equalsIgnoreCase("Tripura")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Tripura);
                    } else if (selectedstate.equalsIgnoreCase("UttarPradesh")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, UttarPradesh);
                    } else if (selectedstate.equalsIgnoreCase("Uttarakhand")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, Uttarakhand);
                    } else if (selectedstate.equalsIgnoreCase("WestBengal")) {
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, WestBengal);
                    } else {
                        String SelectCity[] = {"Select City"};
                        cityAdapter = new ArrayAdapter(RegisterActivity.this, R.layout.spinner_item, SelectCity);
                    }
                    // Same dropdown layout as the state spinner, so the two lists look alike when
                    // opened.
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    //Setting the ArrayAdapter data on the Spinner
                    spinnercity.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Validates the form and then starts registration. Checks run in order and stop at the
        // first failure: username, email, password, mobile, state placeholder, city placeholder,
        // then at least one segment. For example, with username and email both empty, only the
        // username gets an error and the focus.
        SignUpButtontest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.AddFireBaseEvent("ClickRegisterFreeTrial");

                // The s_ fields are assigned only here. registerrequest and the OTP intent read them,
                // so they hold the values from the last time this button was pressed.
                s_Username = editUsername.getText().toString();
                s_Email = editEmail.getText().toString();
                s_Password = editPassword.getText().toString();
                s_MobileNumber = editMobileNumber.getText().toString();

                // Only emptiness is tested for username, email and password. No format or length
                // rules apply here, so any non-empty text passes.
                if (s_Username.isEmpty()) {
                    editUsername.setError("Enter Username");
                    editUsername.requestFocus();
                } else if (s_Email.isEmpty()) {
                    editEmail.setError("Enter email");
                    editEmail.requestFocus();
                } else if (s_Password.isEmpty()) {
                    editPassword.setError("Enter password");
                    editPassword.requestFocus();
                } else if ((!s_MobileNumber.isEmpty()) && (s_MobileNumber.length() != 10)) {
                    editMobileNumber.setError("Enter valid number");
                    editMobileNumber.requestFocus();
                } else if (spinnerstate.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                    Toast.makeText(RegisterActivity.this, "Please Select State Name", Toast.LENGTH_SHORT).show();
                } else if (spinnercity.getSelectedItem().toString().equalsIgnoreCase("Select City")) {
                    Toast.makeText(RegisterActivity.this, "Please Select City Name", Toast.LENGTH_SHORT).show();
                } else if (SegmentSelected.size() <= 0) {
                    Toast.makeText(RegisterActivity.this, "Please Select Segment", Toast.LENGTH_SHORT).show();
                } else {
                    // callOnClick runs buttonSignup's listener synchronously, so the analytics
                    // events and registerrequest run with the s_ values captured just above.
                    Utils.AddFireBaseEvent("Validationcomplete");
                    buttonSignup.callOnClick();
                }


            }
        });


        // Sends start-trial analytics to Firebase and Facebook and then starts the server call. It
        // checks nothing itself and reads the s_ fields only through registerrequest. Both events
        // are logged before the request, so they are recorded even when registration later fails.
        buttonSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.AddFireBaseEvent("Servercall");

                //start Trial Firebase Analytics
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(RegisterActivity.this);
                // The Firebase "StartTrial" event carries the raw mobile text and a fixed method
                // value of "APP".
                Bundle params = new Bundle();
                params.putString("MobileNumber", editMobileNumber.getText().toString());
                params.putString("method", "APP");
                mFirebaseAnalytics.logEvent("StartTrial", params);

                //start trial Facebook Analytics
                AppEventsLogger logger = AppEventsLogger.newLogger(RegisterActivity.this);
                // The Facebook event has the same name and mobile value but no method parameter.
                Bundle fbparams = new Bundle();
                fbparams.putString("MobileNumber", editMobileNumber.getText().toString());
                logger.logEvent("StartTrial", fbparams);

                // start server api
                registerrequest();
            }
        });

    }

    /**
     * Logs the close event before super.onDestroy, so the analytics call runs while the activity
     * is still being torn down.
     */
    @Override
    protected void onDestroy() {
        Utils.AddFireBaseEvent("RegisterScreenClose");
        super.onDestroy();
    }

    /**
     * Reads assets/segment.json into one string. is.available() gives the buffer size, a single
     * read fills it, and the bytes are decoded as UTF-8. On IOException it prints the stack trace
     * and returns null, not an empty string.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("segment.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Builds and sends the "Register" request from the s_ snapshot, the spinner selections,
     * SegmentSelected and device data. It then handles the reply on the main thread. The blocking
     * dialog comes first, so the user cannot submit again while the call is in flight.
     */
    public void registerrequest() {

        // A new dialog replaces any earlier one in the field on each call. Both the success and
        // error callbacks dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("please wait.");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Settings.Secure.ANDROID_ID is sent as the request's unique id.
        String uniqueID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Device details sent with the registration: model name, the fixed type "Android", the OS
        // string, the version string "39", and the local IP address from Utils.
        Device device = new Device();
        device.setDeviceName(Utils.getPhoneModel());
        device.setDeviceType("Android");
        device.setOs(Utils.getOSInString());
        device.setVersion(String.valueOf(39));
        device.setIpAddress(Utils.getLocalIpAddress());

        // OneSignal user id of this install's push subscription, sent so the server can target
        // push messages to it.
        String onesignalid = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();

        // Gets the Retrofit service factory from the app component and creates the MainApi client
        // for this request.
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        // The generic wrapper carries the event name "Register", and the RegisterRequest payload
        // goes into its data field.
        ServerRequest<RegisterRequest> serverRequest = new ServerRequest<>();
        RegisterRequest registerRequest = new RegisterRequest();

        serverRequest.setEventName("Register");
        // The FCM token is read from preferences under "pref_fcmtoken". Whatever is stored there
        // is sent unchanged.
        registerRequest.setFcmToken(pref.getString("pref_fcmtoken"));
        registerRequest.setMobileNo(s_MobileNumber);
        registerRequest.setUserName(s_Username);
        registerRequest.setPassword(s_Password);
        registerRequest.setUniqueId(uniqueID);
        registerRequest.setDeviceInfo(device);
        // State and city are read from the spinners at send time, not from the s_ snapshot, so
        // they reflect the selection shown when registration starts.
        registerRequest.setState(spinnerstate.getSelectedItem().toString());
        registerRequest.setCity(spinnercity.getSelectedItem().toString());
        registerRequest.setSegment(SegmentSelected);
        registerRequest.setOneSignalUserId(onesignalid);
        registerRequest.setEmail(s_Email);


        serverRequest.setData(registerRequest);

        // Runs the call on a new background thread and delivers results on the Android main
        // thread, so the callbacks can dismiss the dialog, show toasts and start activities
        // directly. The disposable is added to subscriptions.
        subscriptions.add(mainApi.getRegister(serverRequest)
                .compose(new RetrofitTransformer<ServerResponse<RegisterRequest>>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Dismissed before the reply is inspected, so it closes whatever the outcome.
                    // When isReturnValue is false or data is null, nothing else happens and no
                    // message is shown.
                    dialog.dismiss();
                    if (response.isReturnValue() && response.getData() != null) {
                        // Return code 300 is shown as an already-registered mobile number. That
                        // branch stores no preferences and does not navigate.
                        if (response.getReturnCode() == 300) {
                            Toast.makeText(RegisterActivity.this, "Mobile Number Already Exist.", Toast.LENGTH_SHORT).show();
                        } else {

                            //Save user's all data in preferences
                            pref.putString("pref_username", response.getData().getUserName());
                            pref.putString("pref_email", response.getData().getEmail());
                            pref.putString("pref_mobile", response.getData().getMobileNo());
                            // The cast holds only when the returned segment list is an ArrayList,
                            // because putListString takes that type.
                            pref.putListString("pref_segment", (ArrayList<String>) response.getData().getSegment());
                            pref.putString("pref_my_Service", response.getData().getService());
                            pref.putString("pref_IsFreeTrial", response.getData().getIsFreeTrial());
                            pref.putString("pref_Validity", response.getData().getValidity());
                            pref.putString("pref_ProfitCount", response.getData().getProfitCount());
                            pref.putString("pref_ExpireDate", response.getData().getExpireDate());
                            pref.putString("pref_State", response.getData().getState());
                            pref.putString("pref_City", response.getData().getCity());
                            // The OTP screen receives the mobile number, the server-assigned id
                            // from the reply, and the username, password and email from the
                            // snapshot. This activity is not finished, so back navigation returns
                            // to the filled-in form.
                            Intent intent = new Intent(RegisterActivity.this, OTPActivity.class);
                            registerRequest.setUserName(s_Username);
                            registerRequest.setPassword(s_Password);
                            registerRequest.setSegment(SegmentSelected);
                            registerRequest.setEmail(s_Email);
                            intent.putExtra("number", s_MobileNumber);
                            intent.putExtra("UserId", response.getData().get_id());
                            intent.putExtra("s_Username", s_Username);
                            intent.putExtra("s_Password", s_Password);
                            intent.putExtra("s_Email", s_Email);
                            startActivity(intent);
                        }
                    }
                }, throwable -> {
                    // On failure the error is printed and the dialog is closed. The user gets no
                    // toast, and the form stays as it was for another try.
                    runOnUiThread(() -> System.out.println(throwable.getLocalizedMessage()));
                    throwable.printStackTrace();
                    if (dialog != null)
                        dialog.dismiss();
                }, () -> subscriptions.clear()));
    }

    /*-------------------------------------------------SegmentList------------------------------------------------------*/

    public void updateSegmentView() {
        // Removes every existing checkbox before adding one per Segment entry. Calling this again
        // after the list changes therefore rebuilds the set rather than appending to it.
        // SegmentSelected is left as it is.
        flLSegment.removeAllViews();
        for (SegmentListResponse interest : Segment) {
            flLSegment.addView(getInterestView(interest.getName()));
        }
    }

    /**
     * Builds one tag view whose CheckBox shows the segment name and keeps SegmentSelected in step
     * with its checked state.
     */
    private View getInterestView(final String interest) {
        // Inflated with no parent, so it is not attached here. updateSegmentView attaches the
        // returned view to the flow layout.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_tag, null);

        final CheckBox textView = view.findViewById(R.id.textView);
        textView.setText(interest);
        // The tag stores the segment name, and the click handler reads the name back from the tag
        // for the list operations.
        textView.setTag(interest);
        // CheckBox toggles its state before calling the click listener, so isChecked already shows
        // the new state. Checking adds the name only if it is absent, so a name appears at most
        // once. Unchecking removes that name.
        textView.setOnClickListener(v -> {
            if (textView.isChecked()) {
                String segmentName = (String) textView.getTag();
                if (!SegmentSelected.contains(segmentName)) {
                    SegmentSelected.add(segmentName);
                }
                Log.e("array value", "" + SegmentSelected);
                Log.e("checked slo value", "" + segmentName);
            } else {
                String segmentName = (String) textView.getTag();
                SegmentSelected.remove(segmentName);
                Log.e("else array value", "" + SegmentSelected);
            }
            Log.e("SegmentSelected", "" + SegmentSelected);
        });
        return view;
    }

    /*-------------------------------------------------FetchSegmentList------------------------------------------------------*/
    public void getsegment() {
        // Asks the server for the segment list through the same MainApi client type used for
        // registration.
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        // The request is an empty SegmentListRequest inside the wrapper. No event name is set,
        // unlike "Register".
        ServerRequest<SegmentListRequest> serverRequest = new ServerRequest<>();
        SegmentListRequest segmentListRequest = new SegmentListRequest();

        serverRequest.setData(segmentListRequest);
        // Logs the serialized request body so the exact JSON sent can be inspected.
        Log.e("request", JsonUtils.toJson(serverRequest));

        // Replaces Segment with the server's list and redraws the checkboxes on the main thread.
        subscriptions.add(mainApi.getSegment(serverRequest)
                .compose(new RetrofitTransformer<ServerResponse<List<SegmentListResponse>>>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared before the success check, so a successful response replaces the
                    // asset-loaded list instead of adding to it. On a failed response only a log
                    // is written, and the boxes already drawn stay on screen.
                    Segment.clear();
                    if (response.isReturnValue() && response.getData() != null) {
                        Log.e("Responsegetsegment", "" + String.valueOf(response.getData()));
                        Segment.addAll(response.getData());
                        updateSegmentView();
                    } else {
                        Log.e("ResponseFailed", "" + String.valueOf(response));
                    }
                }, throwable -> {
                    // Errors are only printed. The segment view and list are not touched here.
                    runOnUiThread(() -> System.out.println(throwable.getLocalizedMessage()));
                    throwable.printStackTrace();
                }, () -> subscriptions.clear()));
    }

    /**
     * Opens LoginActivity over this screen without finishing it, so back returns to registration
     * with its inputs intact.
     */
    public void viewRegisterClicked(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

}
