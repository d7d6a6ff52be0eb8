/*
 * Runs a help screen where the user asks for a call back. The screen shows their assigned
 * relationship manager, and they submit name, email, mobile, state and city to the server. On
 * create, the screen fires a "MyRelationshipManager" request whose reply fills or hides the
 * manager panel. It also pre-fills the form from stored preferences and wires a state spinner that
 * swaps the city spinner's list on each selection. The submit button checks the three text fields
 * and then sends a "CallRequest" event; on success a dialog names who will call. Both requests go
 * into the inherited subscriptions container, and the form reads stored values through the
 * inherited pref helper.
 */
package com.elroro.dstreet.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.MessageListRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.UpdateUserProfileRequest;
import com.elroro.dstreet.utils.JsonUtils;
import com.bumptech.glide.Glide;
import com.cetting.base.widget.DTextView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends BaseActivity, which supplies the pref, subscriptions and logUtils members used below.
 * The screen keeps one piece of mutable state of its own, isfirsttime, in addition to the bound
 * views.
 */
public class HelpActivity extends BaseActivity {
    /**
     * These annotated fields are null until ButterKnife.bind(this) runs in onCreate after
     * setContentView, so no method here may touch them before that point.
     */
    @BindView(R.id.imgresmanprofile)
    CircleImageView imgresmanprofile;
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Both spinners are SearchableSpinner instances, but they are driven through the standard
     * Spinner adapter, selection and listener calls. The city spinner's adapter is replaced on
     * every state selection rather than updated in place.
     */
    @BindView(R.id.spinnerstate)
    SearchableSpinner spinnerstate;
    @BindView(R.id.spinnercity)
    SearchableSpinner spinnercity;
    @BindView(R.id.tvhelp)
    DTextView tvhelp;
    /**
     * This container holds the manager's photo, name, mobile and WhatsApp number. loadItems makes
     * it VISIBLE only when the reply carries a non-null name, and sets it to GONE otherwise or on
     * error.
     */
    @BindView(R.id.linearmyrelatioshipman)
    LinearLayout linearmyrelatioshipman;
    @BindView(R.id.tvrelname)
    DTextView tvrelname;
    @BindView(R.id.tvrelnumber)
    DTextView tvrelnumber;
    @BindView(R.id.tvrelwhnumber)
    DTextView tvrelwhnumber;
    /**
     * Index 0 is the placeholder "Select State". After the listener strips non-alphanumerics, the
     * placeholder matches no branch, so it yields the one-entry "Select City" list. The other 36
     * names each have a city array whose field name equals the stripped text, for example "Jammu &
     * Kashmir" to JammuKashmir.
     */
    String[] StateName = {"Select State", "Andaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra & Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Pondicherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};
    /**
     * Each of the following arrays is the city list shown once its state is chosen. The listener
     * picks an array by comparing the stripped state name against a string literal, not by
     * reflection on field names, so renaming a field alone changes nothing at run time.
     */
    String[] AndamanNicobar = {"Alipur", "Andaman Island", "Anderson Island", "Arainj-Laka-Punga", "Austinabad", "Bamboo Flat", "Barren Island", "Beadonabad", "Betapur", "Bindraban", "Bonington", "Brookesabad", "Cadell Point", "Calicut", "Chetamale", "Cinque Islands", "Defence Island", "Digilpur", "Dolyganj", "Flat Island", "Geinyale", "Great Coco Island", "Haddo", "Havelock Island", "Henry Lawrence Island", "Herbertabad", "Hobdaypur", "Ilichar", "Ingoie", "Inteview Island", "Jangli Ghat", "Jhon Lawrence Island", "Karen", "Kartara", "KYD Islannd", "Landfall Island", "Little Andmand", "Little Coco Island", "Long Island", "Maimyo", "Malappuram", "Manglutan", "Manpur", "Mitha Khari", "Neill Island", "Nicobar Island", "North Brother Island", "North Passage Island", "North Sentinel Island", "Nothen Reef Island", "Outram Island", "Pahlagaon", "Palalankwe", "Passage Island", "Phaiapong", "Phoenix Island", "Port Blair", "Preparis Island", "Protheroepur", "Rangachang", "Rongat", "Rutland Island", "Sabari", "Saddle Peak", "Shadipur", "Smith Island", "Sound Island", "South Sentinel Island", "Spike Island", "Tarmugli Island", "Taylerabad", "Titaije", "Toibalawe", "Tusonabad", "West Island", "Wimberleyganj", "Yadita"};
    /**
     * Some names appear twice in this list ("Anantapur", "Chirala", "Gudivada").
     * ArrayAdapter.getPosition returns the first matching index, so restoring a saved city selects
     * the earlier copy.
     */
    String[] AndhraPradesh = {"Adoni", "Akkarampalle", "Amadalavalasa", "Amalapuram", "Anakapalle", "Anantapur", "Anantapur", "Arempudi", "Avilala", "Badvel", "Balaga", "Banaganapalle", "Bandarulanka", "Banumukkala", "Bapatla", "Bethamcherla", "Bheemunipatnam", "Bhimavaram", "Bobbili", "Bowluvada", "Buja Buja Nellore", "Cheepurupalle", "Chennamukkapalle", "Cherlopalle", "Chidiga", "Chilakaluripet", "Chintalavalasa", "Chintapalle", "Chirala", "Chirala", "Chittoor", "Chodavaram", "Cumbum", "Dharmavaram", "Dhone", "Dommara Nandyala", "Dowleswaram", "Dwarakatirumala", "Eluru", "Gajapathinagaram", "Gavaravaram", "Giddaluru", "Gooty", "Gopavaram", "Gudivada", "Gudivada", "Gudur", "Guntakal", "Guntupalle", "Guntur", "Hindupur", "Hiramandalam", "Hukumpeta", "Ibrahimpatnam", "Ichchapuram", "Jaggaiahpet", "Jammalamadugu", "Jarjapupeta", "Kadapa", "Kadiri", "Kakinada", "Kakkalapalle", "Kalyandurg", "Kanapaka", "Kandukur", "Kanigiri U", "Kankipadu", "Kantabamsuguda", "Kanuru", "Katheru", "Kavali", "Kondapalle", "Kothavalasa", "Kovvur", "Kuppam", "Kurnool", "LA Sagaram", "Macherla", "Machilipatnam", "Madanapalle", "Malicherla", "Mamidalapadu", "Mandapeta", "Mangalagiri", "Mangalam", "Mangampeta", "Mangasamudram", "Markapur", "Modameedipalle", "Moragudi", "Morampudi", "Muddanur", "Mulaguntapadu", "Mulakuddu", "Murakambattu", "Nadim Tiruvuru", "Nagari", "Nagireddipalle", "Nakkapalle", "Nandyal", "Narasannapeta", "Narasapur", "Narasaraopet", "Narayanapuram", "Narayanavanam", "Narsipatnam", "Nellimarla", "Nellore", "Nidadavole", "Nuzvid", "Ongole", "Palacole", "Palakonda", "Palamaner", "Palasa Kasibugga", "Pamur", "Papampeta", "Parvathipuram", "Payakaraopeta", "Peda Boddepalle", "Pedana", "Peddapuram", "Perur", "Piduguralla", "Pileru", "Pithapuram", "Podili", "Ponduru", "Ponnur", "Poranki", "Prasadampadu", "Proddatur", "Pulivendla", "Punganur", "Puttur", "Rajahmundry", "Rajam", "Rajampet", "Ramachandrapuram", "Ramanayyapeta", "Ramapuram", "Ramavarappadu", "Rameswaram", "Rampachodavaram", "Rayachoti", "Rayadurg", "Renigunta", "Repalle", "Salur", "Samalkot", "Sanivarapupeta", "Satrampadu", "Sattenapalle", "Singarayakonda", "Somandepalle", "Sompeta", "Srikakulam", "Srikalahasti", "Sriramnagar", "Srisailam Project RFC Township", "Sulluru", "Suryaraopeta", "Tada Khandrika", "Tadepalle", "Tadepalligudem", "Tadigadapa", "Tadpatri", "Tangellamudi", "Tanuku", "Tekkali", "Tenali", "Thummalamenta", "Tiruchanur", "Tirumala", "Tirupati", "Tirupati NMA", "Tummikapalle", "Tuni", "Uravakonda", "Vaddeswaram", "Venkatagiri", "Veparala", "Vetapalem", "Vijayawada", "Vinnamala", "Vinukonda", "Visakhapatnam", "Vizianagaram", "Yelamanchili", "Yemmiganur", "Yenamalakuduru", "Yenumalapalle", "Yerrabalem"};
    String[] ArunachalPradesh = {"Along", "Anini", "Anjaw", "Bameng", "Basar", "Changlang", "Chowkhem", "Daporizo", "Dibang Valley", "Dirang", "Hayuliang", "Huri", "Itanagar", "Jairampur", "Kalaktung", "Kameng", "Khonsa", "Kolaring", "Kurung Kumey", "Lohit", "Lower Dibang Valley", "Lower Subansiri", "Mariyang", "Mechuka", "Miao", "Nefra", "Pakkekesang", "Pangin", "Papum Pare", "Passighat", "Roing", "Sagalee", "Seppa", "Siang", "Tali", "Taliha", "Tawang", "Tezu", "Tirap", "Tuting", "Upper Siang", "Upper Subansiri", "Yiang Kiag"};
    String[] Assam = {"Abhayapuri", "Baithalangshu", "Barama", "Barpeta Road", "Bihupuria", "Bijni", "Bilasipara", "Bokajan", "Bokakhat", "Boko", "Bongaigaon", "Cachar", "Cachar Hills", "Darrang", "Dhakuakhana", "Dhemaji", "Dhubri", "Dibrugarh", "Digboi", "Diphu", "Goalpara", "Gohpur", "Golaghat", "Guwahati", "Hailakandi", "Hajo", "Halflong", "Hojai", "Howraghat", "Jorhat", "Kamrup", "Karbi Anglong", "Karimganj", "Kokarajhar", "Kokrajhar", "Lakhimpur", "Maibong", "Majuli", "Mangaldoi", "Mariani", "Marigaon", "Moranhat", "Morigaon", "Nagaon", "Nalbari", "Rangapara", "Sadiya", "Sibsagar", "Silchar", "Sivasagar", "Sonitpur", "Tarabarihat", "Tezpur", "Tinsukia", "Udalgiri", "Udalguri", "UdarbondhBarpeta"};
    String[] Bihar = {"Adhaura", "Amarpur", "Araria", "Areraj", "Arrah", "Arwal", "Aurangabad", "Bagaha", "Banka", "Banmankhi", "Barachakia", "Barauni", "Barh", "Barosi", "Begusarai", "Benipatti", "Benipur", "Bettiah", "Bhabhua", "Bhagalpur", "Bhojpur", "Bidupur", "Biharsharif", "Bikram", "Bikramganj", "Birpur", "Buxar", "Chakai", "Champaran", "Chapara", "Dalsinghsarai", "Danapur", "Darbhanga", "Daudnagar", "Dhaka", "Dhamdaha", "Dumraon", "Ekma", "Forbesganj", "Gaya", "Gogri", "Gopalganj", "H Kharagpur", "Hajipur", "Hathua", "Hilsa", "Imamganj", "Jahanabad", "Jainagar", "Jamshedpur", "Jamui", "Jehanabad", "Jhajha", "Jhanjharpur", "Kahalgaon", "Kaimur (Bhabua)", "Katihar", "Katoria", "Khagaria", "Kishanganj", "Korha", "Lakhisarai", "Madhepura", "Madhubani", "Maharajganj", "Mahua", "Mairwa", "Mallehpur", "Masrakh", "Mohania", "Monghyr", "Motihari", "Motipur", "Munger", "Muzaffarpur", "Nabinagar", "Nalanda", "Narkatiaganj", "Naugachia", "Nawada", "Pakribarwan", "Pakridayal", "Patna", "Phulparas", "Piro", "Pupri", "Purena", "Purnia", "Rafiganj", "Rajauli", "Ramnagar", "Raniganj", "Raxaul", "Rohtas", "Rosera", "S Bakhtiarpur", "Saharsa", "Samastipur", "Saran", "Sasaram", "Seikhpura", "Sheikhpura", "Sheohar", "Sherghati", "Sidhawalia", "Singhwara", "Sitamarhi", "Siwan", "Sonepur", "Supaul", "Thakurganj", "Triveniganj", "Udakishanganj", "Vaishali", "Wazirganj"};
    /**
     * A short list still gets a full adapter. The spinner then shows only these two entries and
     * the user cannot pick anything else for this state.
     */
    String[] Chandigarh = {"Chandigarh", "Mani Marja"};
    String[] Chhattisgarh = {"Ambikapur", "Antagarh", "Arang", "Bacheli", "Bagbahera", "Bagicha", "Baikunthpur", "Balod", "Balodabazar", "Balrampur", "Barpalli", "Basana", "Bastanar", "Bastar", "Bderajpur", "Bemetara", "Berla", "Bhairongarh", "Bhanupratappur", "Bharathpur", "Bhatapara", "Bhilai", "Bhilaigarh", "Bhopalpatnam", "Bijapur", "Bilaspur", "Bodla", "Bokaband", "Chandipara", "Chhinagarh", "Chhuriakala", "Chingmut", "Chuikhadan", "Dabhara", "Dallirajhara", "Dantewada", "Deobhog", "Dhamda", "Dhamtari", "Dharamjaigarh", "Dongargarh", "Durg", "Durgakondal", "Fingeshwar", "Gariaband", "Garpa", "Gharghoda", "Gogunda", "Ilamidi", "Jagdalpur", "Janjgir", "Janjgir-Champa", "Jarwa", "Jashpur", "Jashpurnagar", "Kabirdham-Kawardha", "Kanker", "Kasdol", "Kathdol", "Kathghora", "Kawardha", "Keskal", "Khairgarh", "Kondagaon", "Konta", "Korba", "Korea", "Kota", "Koyelibeda", "Kuakunda", "Kunkuri", "Kurud", "Lohadigundah", "Lormi", "Luckwada", "Mahasamund", "Makodi", "Manendragarh", "Manpur", "Marwahi", "Mohla", "Mungeli", "Nagri", "Narainpur", "Narayanpur", "Neora", "Netanar", "Odgi", "Padamkot", "Pakhanjur", "Pali", "Pandaria", "Pandishankar", "Parasgaon", "Pasan", "Patan", "Pathalgaon", "Pendra", "Pratappur", "Premnagar", "Raigarh", "Raipur", "Rajnandgaon", "Rajpur", "Ramchandrapur", "Saraipali", "Saranggarh", "Sarona", "Semaria", "Shakti", "Sitapur", "Sukma", "Surajpur", "Surguja", "Tapkara", "Toynar", "Udaipur", "Uproda", "Wadrainagar"};
    String[] DadraNagarHaveli = {"Amal", "Amli", "Bedpa", "Chikhli", "Dadra & Nagar Haveli", "Dahikhed", "Dolara", "Galonda", "Kanadi", "Karchond", "Khadoli", "Kharadpada", "Kherabari", "Kherdi", "Kothar", "Luari", "Mashat", "Rakholi", "Rudana", "Saili", "Sili", "Silvassa", "Sindavni", "Udva", "Umbarkoi", "Vansda", "Vasona", "Velugam"};
    String[] DamanDiu = {"Dagasi", "Daman", "Diu", "Magarvara", "Nagwa", "Pariali", "Passo Covo"};
    /**
     * Delhi's entries are district-style names rather than towns. The value submitted as city is
     * whatever string is selected here, unchanged.
     */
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
    /**
     * "Siddipet" is listed twice. As with the other duplicated names, getPosition resolves a saved
     * "Siddipet" to its first index.
     */
    String[] Telangana = {"Achampet", "Adilabad", "Allipur", "Ameenapur", "Annaram", "Armur", "Asifabad", "Atmakur", "Bachpalle", "Badangpet", "Badepalle", "Ballepalle", "Bandlaguda", "Banswada", "Bellampalle", "Bhadrachalam", "Bhainsa", "Bhanur", "Bhimaram", "Bhongir", "Bhupalpalle", "Bibinagar", "Bodhan", "Boduppal", "Bollaram", "Bonthapalle", "Boyapalle", "Chandur", "Chegunta", "Chennur", "Chinnachintakunta", "Chitkul", "Chityala", "Choutuppal", "Chunchupalle", "Dasnapur", "Devapur", "Devarakonda", "Dharmaram", "Dornakal", "Dundigal", "Eddumailaram", "Enumamula", "Farooqnagar", "Gadwal", "Gajwel", "Garimellapadu", "Ghanpur", "Ghanpur Station", "Ghatkesar", "Gorrekunta", "Hyderabad", "Ibrahimpatnam", "Ichoda", "Isnapur", "Jadcherla", "Jagtial", "Jainoor", "Jallaram", "Jangaon", "Jawaharnagar", "Jillalguda", "Jogipet", "Kadipikonda", "Kagaznagar", "Kalwakurthy", "Kamalapuram", "Kamareddy", "Karimnagar", "Kasipet", "Khammam", "Khanapuram Haveli", "Kismatpur", "Kodad", "Kompalle", "Kondamallapalle", "Koratla", "Kothagudem", "Kothakota", "Kothapet", "Kothur", "Kyathampalle", "Laxmidevipalle", "Luxettipet", "Madhira", "Mahabubabad", "Mahbubnagar", "Mamnoor", "Mancherial", "Mandamarri", "Manugur", "Medak", "Medchal", "Medipalle", "Meerpet", "Metpalle", "Miryalaguda", "Muthangi", "Nagaram", "Nagarkurnool", "Nakrekal", "Nalgonda", "Narayankhed", "Narayanpet", "Narsampet", "Narsapur", "Narsingi", "Naspur", "Navandgi", "Nirmal", "Nizamabad", "Omerkhan Daira", "Osmania University", "Palakurthy", "Palwancha", "Peddapalle", "Peerzadguda", "Pochampalle", "Pothreddipalle", "Raghunathpur", "Ramachandrapuram BHEL Township", "Ramagundam", "Ramannapeta", "Ratnapur", "Rekurthi", "Sadasivpet", "Sangareddy", "Sarapaka", "Sathupalle", "Secunderabad", "Shamshabad", "Shankarampet A", "Shivunipalle", "Siddipet", "Siddipet", "Singapur", "Sircilla", "Soanpet", "Suryapet", "Tandur", "Tangapur", "Teegalpahad", "Thallapalle", "Thimmapur", "Thorrur", "Turkayamjal", "Utnur", "Vatwarlapalle", "Vemulawada R", "Vicarabad", "Vijayapuri North", "Wanaparthy", "Warangal", "Yadagirigutta", "Yellandu", "Yellareddy", "Yenugonda", "Zahirabad"};
    String[] Tripura = {"Agartala", "Ambasa", "Bampurbari", "Belonia", "Dhalai", "Dharam Nagar", "Kailashahar", "Kamal Krishnabari", "Khopaiyapara", "Khowai", "Phuldungsei", "Radha Kishore Pur", "Tripura"};
    String[] UttarPradesh = {"Achhnera", "Agra", "Akbarpur", "Aliganj", "Aligarh", "Allahabad", "Ambedkar Nagar", "Amethi", "Amiliya", "Amroha", "Anola", "Atrauli", "Auraiya", "Azamgarh", "Baberu", "Badaun", "Baghpat", "Bagpat", "Baheri", "Bahraich", "Ballia", "Balrampur", "Banda", "Bansdeeh", "Bansgaon", "Bansi", "Barabanki", "Bareilly", "Basti", "Bhadohi", "Bharthana", "Bharwari", "Bhogaon", "Bhognipur", "Bidhuna", "Bijnore", "Bikapur", "Bilari", "Bilgram", "Bilhaur", "Bindki", "Bisalpur", "Bisauli", "Biswan", "Budaun", "Budhana", "Bulandshahar", "Bulandshahr", "Capianganj", "Chakia", "Chandauli", "Charkhari", "Chhata", "Chhibramau", "Chirgaon", "Chitrakoot", "Chunur", "Dadri", "Dalmau", "Dataganj", "Debai", "Deoband", "Deoria", "Derapur", "Dhampur", "Domariyaganj", "Dudhi", "Etah", "Etawah", "Faizabad", "Farrukhabad", "Fatehpur", "Firozabad", "Garauth", "Garhmukteshwar", "Gautam Buddha Nagar", "Ghatampur", "Ghaziabad", "Ghazipur", "Ghosi", "Gonda", "Gorakhpur", "Gunnaur", "Haidergarh", "Hamirpur", "Hapur", "Hardoi", "Harraiya", "Hasanganj", "Hasanpur", "Hathras", "Jalalabad", "Jalaun", "Jalesar", "Jansath", "Jarar", "Jasrana", "Jaunpur", "Jhansi", "Jyotiba Phule Nagar", "Kadipur", "Kaimganj", "Kairana", "Kaisarganj", "Kalpi", "Kannauj", "Kanpur", "Karchhana", "Karhal", "Karvi", "Kasganj", "Kaushambi", "Kerakat", "Khaga", "Khair", "Khalilabad", "Kheri", "Konch", "Kumaon", "Kunda", "Kushinagar", "Lalganj", "Lalitpur", "Lucknow", "Machlishahar", "Maharajganj", "Mahoba", "Mainpuri", "Malihabad", "Mariyahu", "Math", "Mathura", "Mau", "Maudaha", "Maunathbhanjan", "Mauranipur", "Mawana", "Meerut", "Mehraun", "Meja", "Mirzapur", "Misrikh", "Modinagar", "Mohamdabad", "Mohamdi", "Moradabad", "Musafirkhana", "Muzaffarnagar", "Nagina", "Najibabad", "Nakur", "Nanpara", "Naraini", "Naugarh", "Nawabganj", "Nighasan", "Noida", "Orai", "Padrauna", "Pahasu", "Patti", "Pharenda", "Phoolpur", "Phulpur", "Pilibhit", "Pitamberpur", "Powayan", "Pratapgarh", "Puranpur", "Purwa", "Raibareli", "Rampur", "Ramsanehi Ghat", "Rasara", "Rath", "Robertsganj", "Sadabad", "Safipur", "Sagri", "Saharanpur", "Sahaswan", "Sahjahanpur", "Saidpur", "Salempur", "Salon", "Sambhal", "Sandila", "Sant Kabir Nagar", "Sant Ravidas Nagar", "Sardhana", "Shahabad", "Shahganj", "Shahjahanpur", "Shikohabad", "Shravasti", "Siddharthnagar", "Sidhauli", "Sikandra Rao", "Sikandrabad", "Sitapur", "Siyana", "Sonbhadra", "Soraon", "Sultanpur", "Tanda", "Tarabganj", "Tilhar", "Unnao", "Utraula", "Varanasi", "Zamania"};
    String[] Uttarakhand = {"Almora", "Bageshwar", "Bhatwari", "Chakrata", "Chamoli", "Champawat", "Dehradun", "Deoprayag", "Dharchula", "Dunda", "Haldwani", "Haridwar", "Joshimath", "Karan Prayag", "Kashipur", "Khatima", "Kichha", "Lansdown", "Munsiari", "Mussoorie", "Nainital", "Pantnagar", "Partapnagar", "Pauri Garhwal", "Pithoragarh", "Purola", "Rajgarh", "Ranikhet", "Roorkee", "Rudraprayag", "Tehri Garhwal", "Udham Singh Nagar", "Ukhimath", "Uttarkashi"};
    /**
     * The listener builds this state's adapter from the app's own R.layout.spinner_item. Every
     * other state uses android.R.layout.simple_spinner_item, so its closed-spinner row can look
     * different from the rest.
     */
    String[] WestBengal = {"Adra", "Alipurduar", "Amlagora", "Arambagh", "Asansol", "Balurghat", "Bankura", "Bardhaman", "Basirhat", "Berhampur", "Bethuadahari", "Birbhum", "Birpara", "Bishanpur", "Bolpur", "Bongoan", "Bulbulchandi", "Burdwan", "Calcutta", "Canning", "Champadanga", "Contai", "Cooch Behar", "Daimond Harbour", "Dalkhola", "Dantan", "Darjeeling", "Dhaniakhali", "Dhuliyan", "Dinajpur", "Dinhata", "Durgapur", "Gangajalghati", "Gangarampur", "Ghatal", "Guskara", "Habra", "Haldia", "Harirampur", "Harishchandrapur", "Hooghly", "Howrah", "Islampur", "Jagatballavpur", "Jalpaiguri", "Jhalda", "Jhargram", "Kakdwip", "Kalchini", "Kalimpong", "Kalna", "Kandi", "Karimpur", "Katwa", "Kharagpur", "Khatra", "Krishnanagar", "Mal Bazar", "Malda", "Manbazar", "Mathabhanga", "Medinipur", "Mekhliganj", "Mirzapur", "Murshidabad", "Nadia", "Nagarakata", "Nalhati", "Nayagarh", "Parganas", "Purulia", "Raiganj", "Rampur Hat", "Ranaghat", "Seharabazar", "Siliguri", "Suri", "Takipur", "Tamluk"};
    /**
     * Starts true and is set to false the first time the state listener restores the saved city.
     * Later state changes therefore show the new list at its default first entry instead of
     * jumping to the stored city.
     */
    boolean isfirsttime = true;

    /**
     * Binds views, sets up the toolbar, starts the manager lookup, pre-fills the form, then
     * attaches the spinner and submit listeners. The network reply arrives asynchronously, so the
     * panel fills in after the form is already on screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout. If the order is swapped, the bound fields stay null.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enabling home-as-up is what makes the toolbar carry a navigation icon. The next lines
        // depend on that: getNavigationIcon() is tinted, and the click listener finishes this
        // activity instead of using default up navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The custom face is loaded from the assets folder and applied only to the tvhelp heading;
        // other text keeps its default typeface.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Kalam-Bold.ttf");
        tvhelp.setTypeface(face);
        // The manager request is fired before the form is filled. The two steps do not depend on
        // each other, because loadItems reads only the stored user id.
        loadItems();
        // The name, email and mobile come from stored preferences. The user edits these copies,
        // and the stored values are not written back here.
        input_username.setText(pref.getString("pref_username"));
        input_email.setText(pref.getString("pref_email"));
        input_mobile.setText(pref.getString("pref_mobile"));
        // A raw ArrayAdapter over StateName. Its positions match array indexes, which the listener
        // relies on when it reads StateName[i].
        ArrayAdapter stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, StateName);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinnerstate.setAdapter(stateAdapter);
        // The saved state is looked up by exact string equality against StateName, so it must have
        // been stored in the same spelling, such as "West Bengal". setSelection is called before
        // the listener is attached; the city list for that state is built when the listener later
        // receives the selection.
        if (pref.getString("pref_State")!=null){
            int spinnerPosition = stateAdapter.getPosition(pref.getString("pref_State"));
            spinnerstate.setSelection(spinnerPosition);
        }
        // Each state selection rebuilds the city spinner's adapter from scratch, and on the first
        // run it also restores the saved city. Spinner reports its initial selection to this
        // listener after layout, so the city list is filled even if the user never touches the
        // state spinner.
        spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The name is trimmed, then every character outside a-z, A-Z and 0-9 is removed.
                // For example, "Andaman & Nicobar" becomes "AndamanNicobar" and "Tamil Nadu"
                // becomes "TamilNadu". Those stripped forms are what the branches below compare
                // against, case-insensitively.
                Log.e("StateSelected : ", "" + StateName[i].trim().replaceAll("[^a-zA-Z0-9]", ""));
                String Selectedstate = StateName[i].trim().replaceAll("[^a-zA-Z0-9]", "");
                ArrayAdapter cityAdapter;
                // A linear chain of equalsIgnoreCase tests, one per state. Order does not affect
                // the result because each literal is distinct, which is why Sikkim sitting before
                // Rajasthan is harmless. Adding a state needs a new entry in StateName, a new
                // array and a new branch whose literal equals the stripped name.
                if (Selectedstate.equalsIgnoreCase("AndamanNicobar")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, AndamanNicobar);
                } else if (Selectedstate.equalsIgnoreCase("AndhraPradesh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, AndhraPradesh);
                } else if (Selectedstate.equalsIgnoreCase("ArunachalPradesh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, ArunachalPradesh);
                } else if (Selectedstate.equalsIgnoreCase("Assam")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Assam);
                } else if (Selectedstate.equalsIgnoreCase("Bihar")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Bihar);
                } else if (Selectedstate.equalsIgnoreCase("Chandigarh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Chandigarh);
                } else if (Selectedstate.equalsIgnoreCase("Chhattisgarh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Chhattisgarh);
                } else if (Selectedstate.equalsIgnoreCase("DadraNagarHaveli")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, DadraNagarHaveli);
                } else if (Selectedstate.equalsIgnoreCase("DamanDiu")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, DamanDiu);
                } else if (Selectedstate.equalsIgnoreCase("Delhi")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Delhi);
                } else if (Selectedstate.equalsIgnoreCase("Goa")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Goa);
                } else if (Selectedstate.equalsIgnoreCase("Gujarat")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Gujarat);
                } else if (Selectedstate.equalsIgnoreCase("Haryana")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Haryana);
                } else if (Selectedstate.equalsIgnoreCase("HimachalPradesh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, HimachalPradesh);
                } else if (Selectedstate.equalsIgnoreCase("JammuKashmir")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, JammuKashmir);
                } else if (Selectedstate.equalsIgnoreCase("Jharkhand")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Jharkhand);
                } else if (Selectedstate.equalsIgnoreCase("Karnataka")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Karnataka);
                } else if (Selectedstate.equalsIgnoreCase("Kerala")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Kerala);
                } else if (Selectedstate.equalsIgnoreCase("Lakshadweep")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Lakshadweep);
                } else if (Selectedstate.equalsIgnoreCase("MadhyaPradesh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, MadhyaPradesh);
                } else if (Selectedstate.equalsIgnoreCase("Maharashtra")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Maharashtra);
                } else if (Selectedstate.equalsIgnoreCase("Manipur")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Manipur);
                } else if (Selectedstate.equalsIgnoreCase("Meghalaya")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Meghalaya);
                } else if (Selectedstate.equalsIgnoreCase("Mizoram")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Mizoram);
                } else if (Selectedstate.equalsIgnoreCase("Nagaland")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Nagaland);
                } else if (Selectedstate.equalsIgnoreCase("Odisha")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Odisha);
                } else if (Selectedstate.equalsIgnoreCase("Pondicherry")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Pondicherry);
                } else if (Selectedstate.equalsIgnoreCase("Punjab")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Punjab);
                } else if (Selectedstate.equalsIgnoreCase("Sikkim")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Sikkim);
                } else if (Selectedstate.equalsIgnoreCase("Rajasthan")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Rajasthan);
                } else if (Selectedstate.equalsIgnoreCase("TamilNadu")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, TamilNadu);
                } else if (Selectedstate.equalsIgnoreCase("Telangana")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Telangana);
                } else if (Selectedstate.equalsIgnoreCase("Tripura")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Tripura);
                } else if (Selectedstate.equalsIgnoreCase("UttarPradesh")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, UttarPradesh);
                } else if (Selectedstate.equalsIgnoreCase("Uttarakhand")) {
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, Uttarakhand);
                } else if (Selectedstate.equalsIgnoreCase("WestBengal")) {
                    // Uses the app's own item layout instead of the platform one used by every
                    // other branch. The drop-down layout set below still applies to it.
                    cityAdapter = new ArrayAdapter(HelpActivity.this, R.layout.spinner_item, WestBengal);
                } else {
                    // Reached for the "Select State" placeholder ("SelectState" after stripping)
                    // or any name without a branch. The city spinner then offers only "Select
                    // City", and that text is what gets submitted as the city.
                    String[] SelectCity = {"Select City"};
                    cityAdapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, SelectCity);
                }
                // The drop-down row layout is set once here for whichever adapter was chosen, and
                // then the adapter is installed. Installing a new adapter discards the previous
                // city selection.
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercity.setAdapter(cityAdapter);
                // Runs only on the first listener call that finds a stored city. getPosition looks
                // the city up in the list for the state selected at that moment, so the saved city
                // must belong to the saved state's array to be picked.
                if (pref.getString("pref_City")!=null && isfirsttime){
                    int spinnerPosition = cityAdapter.getPosition(pref.getString("pref_City"));
                    spinnercity.setSelection(spinnerPosition);
                    isfirsttime = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The checks run in order and stop at the first empty field, so only one error marker is
        // set per tap. Only emptiness is tested: a field holding spaces, or an email or number in
        // any format, passes.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (input_username.getText().toString().isEmpty()) {
                    input_username.setError("Enter Username");
                } else if (input_email.getText().toString().isEmpty()) {
                    input_email.setError("Enter Email Address");
                } else if (input_mobile.getText().toString().isEmpty()) {
                    input_mobile.setError("Enter MobileNumber");
                } else {
                    sendCallRequest();
                }
            }
        });
    }


    /**
     * Builds a "CallRequest" event from the current form and spinner values plus the stored user
     * id, then sends it through the injected service generator. On success it opens the
     * confirmation dialog; otherwise it shows a toast. Each tap on submit creates a new request
     * and adds another subscription.
     */
    public void sendCallRequest() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        // A fresh MainApi proxy is created per call from the application component's generator.
        // loadItems does the same, so the two requests do not share a proxy instance.
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<UpdateUserProfileRequest> serverRequest = new ServerRequest<>();
        UpdateUserProfileRequest callRequest = new UpdateUserProfileRequest();
        // The event name sits on the outer wrapper while the form data goes in the inner payload.
        // The same UpdateUserProfileRequest model is reused here as the call-request body.
        serverRequest.setEventName("CallRequest");
        callRequest.setEmailId(input_email.getText().toString());
        callRequest.setUserName(input_username.getText().toString());
        callRequest.setMobileNo(input_mobile.getText().toString());
        // The user id is not entered on this screen; it is read from preferences under the key
        // "pref_userid", the same key loadItems uses.
        callRequest.setUserId(pref.getString("pref_userid"));
        // Both spinners send the display text of the selected entry. With no real choice made,
        // that is the placeholder text "Select State" or "Select City".
        callRequest.setState(spinnerstate.getSelectedItem().toString());
        callRequest.setCity(spinnercity.getSelectedItem().toString());

        serverRequest.setData(callRequest);
        // Logs the whole wrapper, including event name and payload, serialised through JsonUtils,
        // at error level.
        Log.e("request", JsonUtils.toJson(serverRequest));
        // The work is subscribed on a new thread and observed on the main thread, so both the
        // success and error handlers can touch views directly. The composite is shared with
        // loadItems and disposed when the screen is destroyed.
        subscriptions.add(mainApi.CallRequest(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.e("Response", "" + response.getReturnMsg());
                            // isReturnValue decides the branch. The server's own message is shown
                            // to the user only when it reports failure; on success a fixed text is
                            // shown instead.
                            if (response.isReturnValue()) {
                                // The data is read only on this success branch. The dialog is
                                // built before the toast, so the toast appears above the dialog.
                                ShowDialog(response.getData().getRManagerName(), response.getData().getRManagerMobileNo());
                                Toast.makeText(HelpActivity.this, "Call Request Sent Successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                // The failure toast shows getReturnMsg as sent by the server. The
                                // form fields are left as they were so the user can correct and
                                // resend.
                                Toast.makeText(HelpActivity.this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        , throwable -> {
                            // Any error in the chain, including a network failure, lands here and
                            // shows the same fixed toast. The stack trace is printed after the
                            // toast is posted to the UI thread.
                            runOnUiThread(() -> {
                                Toast.makeText(HelpActivity.this, "Invalid  Detail..", Toast.LENGTH_SHORT).show();
                            });
                            throwable.printStackTrace();
                        })
        );

    }

    /**
     * Stores the flag "isshow" as true, then shows a transparent-background dialog whose text
     * names the caller and number from the reply. Pressing OK clears the three text fields and
     * closes the dialog, so a new submit needs the fields filled again.
     */
    private void ShowDialog(String Name, String Mobile) {
        // The flag is written before the dialog is built or shown, so it is set even when the
        // activity is finishing and the dialog is never displayed.
        pref.putBoolean("isshow", true);
        final Dialog dialog = new Dialog(this);
        // The window background is made transparent so that only the layout's own background is
        // drawn around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Set Transparent color for window.
        dialog.setContentView(R.layout.popup_callrequest);

        Button btnok = dialog.findViewById(R.id.btnok);
        DTextView tvMessage = dialog.findViewById(R.id.tvMessage);

        // The text is HTML, and the <br> splits it into two lines. With a name N and mobile M, the
        // second line reads "Please Note that You Will Receive Call from N (M).". Both values are
        // inserted as raw text, so any HTML they contain is parsed too.
        String Message = "Dear User," + "<br>" + "Please Note that You Will Receive Call from " + Name + " (" + Mobile + ").";
        // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices fall back
        // to the one-argument form. COMPACT mode separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvMessage.setText(Html.fromHtml(Message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvMessage.setText(Html.fromHtml(Message));
        }

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the fields means a second tap on submit right away fails the
                // empty-username check. The spinners keep their current state and city.
                input_mobile.setText("");
                input_username.setText("");
                input_email.setText("");
                dialog.dismiss();
            }
        });

        // The reply can arrive after the user has left the screen. Showing a dialog on a finishing
        // activity is skipped so it is not attached to a window that is going away.
        if (!isFinishing()) {
            dialog.show();
        }
        // The size is set after show() so it applies to the window that is actually displayed. It
        // stretches the dialog to the full screen width and fits the height to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Requests the user's relationship manager with the event "MyRelationshipManager" and the
     * stored user id. The reply either fills and shows the manager panel or hides it. It is called
     * once from onCreate and shares the subscriptions container with sendCallRequest.
     */
    public void loadItems() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<MessageListRequest> serverRequest = new ServerRequest<>();
        MessageListRequest messageListRequest = new MessageListRequest();
        // MessageListRequest is used here only to carry the user id; no other field is set before
        // sending.
        messageListRequest.setUserId(pref.getString("pref_userid"));

        serverRequest.setEventName("MyRelationshipManager");
        serverRequest.setData(messageListRequest);
        // Unlike sendCallRequest, this logs only the inner payload, not the wrapper, so the event
        // name does not appear in the log line.
        logUtils.LOGE("Request :-> " + JsonUtils.toJson(messageListRequest));

        subscriptions.add(mainApi.getMyRelationshipManager(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A non-null name is the only test for showing the panel. An empty
                            // name, or null mobile and WhatsApp fields, still shows the panel with
                            // whatever text the reply holds.
                            if (response.getData().getName() != null) {
                                // Glide loads the picture into the round image view with centre
                                // cropping, showing the app logo while loading or when no picture
                                // is available.
                                Glide.with(HelpActivity.this)
                                        .load(response.getData().getProfilePicture())
                                        .centerCrop()
                                        .placeholder(R.drawable.logo)
                                        .into(imgresmanprofile);
                                Log.e("Response", "" + response.getData());
                                tvrelname.setText(response.getData().getName());
                                tvrelnumber.setText(response.getData().getMobileNo());
                                tvrelwhnumber.setText(response.getData().getWatsAppNo());
                                // The panel is revealed only after its texts and image request are
                                // set, so it never appears with stale or empty values left from
                                // the layout.
                                linearmyrelatioshipman.setVisibility(View.VISIBLE);
                            } else {
                                // A reply without a name hides the panel entirely. GONE also
                                // removes its space from the layout, so the form below moves up.
                                linearmyrelatioshipman.setVisibility(View.GONE);
                            }
                        }
                        , throwable -> {
                            // On any failure the panel is hidden the same way as for a reply
                            // without a name, and the localized message is printed to standard
                            // output before the full stack trace.
                            runOnUiThread(() ->
                            {
                                linearmyrelatioshipman.setVisibility(View.GONE);
                                System.out.println(throwable.getLocalizedMessage());
                            });
                            throwable.printStackTrace();
                        })
        );
    }
}
