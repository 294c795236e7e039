/*
 * Supplies seven fixed article texts as public static String constants, data1 through data7, with
 * no methods and no mutable state, so callers simply read a field and no setup or call order is
 * involved. Each value is a compile-time constant built from adjacent string literals joined with
 * +, so the whole text exists as one string in the class file rather than being assembled at run
 * time. Paragraph breaks are embedded newline characters, and typographic quotes, apostrophes and
 * dashes are written as Unicode escapes, which keeps the source ASCII while the values carry those
 * characters.
 */
package com.views.subscribers.youtubesubscribers.data;

/**
 * Only static members exist, so the implicit public no-argument constructor would create an object
 * holding nothing of use; every field is reached through the class name. Because each field is a
 * static final String initialised by a constant expression, the Java compiler copies its value
 * into every class that refers to it. After editing a text here, the referring classes must be
 * recompiled too, or they keep the old wording.
 */
public class InsuranceData {
   /**
    * The literals are joined with + alone, so no separator is added at a join: the space between
    * two words or sentences must sit at the end of one literal or the start of the next. Single
    * newline characters end each paragraph, giving no blank line between paragraphs, unlike data3.
    * The right single quotation mark escape stands in for apostrophes, and one left single
    * quotation mark escape pairs with it around a quoted phrase. The folded value must stay within
    * the class-file limit of 65535 UTF-8 bytes for one constant, or compilation fails.
    */
   public static final String data1 = "Mesothelioma is an uncommon style of cancer, sometimes related to previous exposure to amphibole. " +
            "Signs and symptoms of the wellness embrace among alternative things, " +
            "shortness of breath and speedy surprising weight loss as in patients with carcinoma, " +
            "nutrients within the blood stream cannot invariably be absorbed leading to deficiency disease and weight loss.\n" +
            "Aside from Mesothelioma, these folks will acquire asbestosis, " +
            "a non-cancerous chronic respiratory organ illness and alternative varieties of cancer of the lungs, " +
            "cancer of the voice box and excretory organ. There area unit treatments accustomed to the patient snug, however there\u2019s presently no cure for carcinoma. Erionite fibers were found in biopsies of lungs of the Mesothelioma cancer afflicted folks.\n" +
            "The physicians impaneled by Mesotheliomatreatment support teams analyze every patient." +
            " A legal counsel at the side of aid from housing, utilities, transportation, correct medical treatment, " +
            "pharmaceutical provides and services ought to be the prime catchword of Mesothelioma support. " +
            "The compensation can be a lot of bucks for victims of Mesothelioma WHO are exposed to amphibole." +
            "Because Mesotheliomais caused by direct exposure to amphibole or amphibole mud, " +
            "and nearly thirty million loads of amphibole was employed in buildings of each description till the middle 1970\u2019s, " +
            "it\u2019s unbroken Mesothelioma lawyers in high demand, as they pursue Mesothelioma settlements for the victims and their families." +
            " close to a pair of,000 to 3,000 new cases of  Mesothelioma area unit diagnosed annually within the us alone.\n" +
            "\u2018What is Mesothelioma\u2019, the web site contains helpful resources on Mesothelioma lawyers and attorneys, yet as causes by amphibole exposure," +
            " amphibole removal, amphibole attorneys and lawsuits, and amphibole cancer." +
            " Mesothelioma so becomes a deadly unwellness once no remedial measures area unit taken to beat it " +
            "and once exposure to amphibole isn\u2019t controlled. but it\u2019d take 10-40 years once the primary exposure for the primary symptoms of Mesothelioma to become noticeable, that created it terribly tough to diagnose.\n" +
            "It is vital to fret that when you begin experiencing the symptoms of serous membrane Mesothelioma " +
            " (shortness of breath, chest pains, expulsion blood, and palpitations) you ought to in real time get specialised facilitate. " +
            "Mesothelioma may result from terribly tiny fibres or mud particles at low exposure levels. " +
            "Generally, it\u2019s believed that sustained exposure to amphibole is a lot of at risk of provide one carcinoma.\n" +
            "Due to the issue of designation Mesothelioma in its early stages, several Mesothelioma treatments specialize in rising the standard of life for patients." +
            " There area unit several variables in evaluating a Mesothelioma case, thus solely the patients doctor will verify the simplest treatment and doable prognosis on a private basis." +
            " serous membrane Mesothelioma sufferers might expertise hurting, shortness of breath, persistent coughing and palpitations.\n" +
            "Chemotherapy of Mesothelioma is being improved frequently as analysis labs and pharmaceutical corporations area unit discovering new and more practical medicine. " +
            "serosa mesothelioma: a kind of Mesothelioma that attacks the serous membrane encompassing the lungs, " +
            "this is often the foremost common form of carcinoma, touching close to simple fraction of all Mesothelioma patients.";

    /**
     * Most paragraphs end with one newline, but one place joins "\n" and "\n" as separate
     * literals, which yields a single empty line between those two paragraphs. The compiler folds
     * the two pieces together, so splitting them costs nothing at run time. Apostrophes are again
     * the right-quotation-mark escape rather than the ASCII character, so a search or comparison
     * for an ASCII apostrophe will not match inside this text.
     */
    public static final String data2 = "Mesothelioma lawsuits appear to be changing into a lot of and a lot of current because the malady" +
            " and its causes become a lot of well-known. you\u2019ll have seen commercials for " +
            "attorneys advertising their services during this specialised space. because of the " +
            "actual fact that decades will pass before the malady rears its ugly head, " +
            "it\u2019s become apparent that the businesses liable for exposing their staff " +
            "to amphibole such a lot of years agone could not be in business. however there\u2019s one thing you\u2019ll do.\n" +
            "Mesothelioma, unremarkably called amphibole Cancer, could be a rare style " +
            "of cancer that\u2019s most often illustrious to occur once the affected person has " +
            "are available in contact with amphibole and inhaled  its particles. " +
            "It does, however, emerge in some people while not ever having created " +
            "contact with amphibole and happens a lot of in men than girls, " +
            "however will have an effect on each genders. The name carcinoma springs " +
            "from epithelial tissue, that is that the membrane that covers and " +
            "protects most of the interior organs of the body. once cancer cells square " +
            "measure active within the epithelial tissue, that membrane begins to deteriorate " +
            "and also the willcer can continue spreading to different components of the body." +
            "During the Nineteen Forties, voluminous Americans " +
            "were exposed to amphibole, however at that point, " +
            "the hazards weren\u2019t illustrious. The symptoms of carcinoma " +
            "repeatedly don\u2019t seem for up to thirty to fifty years when exposure." +
            " counting on your age, you\u2019ll have relatives WHO have sadly, contractile this malady whereas operating with amphibole or just from being exposed thereto in different ways in which.\n" +
            "\n" +
            "If you or somebody you recognize or square measure associated " +
            "with are diagnosed with carcinoma, there square measure steps you\u2019ll " +
            "want receive compensation. though a financial settlement won\u2019t cure " +
            "the malady, its edges could facilitate to form the sick individual" +
            " live a lot of well and probably ease their suffering somewhat.\n" +
            "Although there square measure individual cases, several carcinoma " +
            "lawsuits square measure filed as case suits because of the actual " +
            "fact that such a lot of folks were affected at constant time at constant place" +
            ". though the accountable company is not any longer in business, " +
            "the attorneys will still get financial settlements through different means " +
            "that as there are billions of bucks put aside for disbursements concerning carcinoma lawsuits.\n" +
            "If you or somebody you\u2019re keen on has contractile carcinoma, " +
            "do an internet hunt for lawyers in your space WHO handle these kinds of cases." +
            " A settlement created to you thru a carcinoma legal proceeding can give a " +
            "degree of support in additional ways in which than one. The compensation received will assist " +
            "in assuaging a number of the burden of medical treatment prices, " +
            "particularly for people who square measure uninsurable, and additionally probably provide a private " +
            "an opportunity to measure in a very softer atmosphere, overall.";
    /**
     * Every paragraph break here is written as "\n" + "\n", so each paragraph is followed by
     * exactly one blank line. The first paragraph also leaves a space before its newline. The text
     * uses only ASCII characters, with no Unicode escapes. Figures such as 70% and 25% are plain
     * prose that no code reads or computes.
     */
    public static final String data3 = "Mesothelioma  begins in cells of the mesothelium. A harmful (dangerous) tumor is a gathering of disease cells that can develop into and crush adjacent tissue. It can likewise spread (metastasize) to different parts of the body. \n" +
            "\n" +
            "The mesothelium is a film that spreads and secures a large portion of your inward organs. It is comprised of 2 layers. The inward layer folds over various organs, including the lungs, heart and stomach. The external layer frames a sac around the internal layer. There is a little measure of liquid between the 2 layers so the organs can move effortlessly.\n" +
            "\n" +
            "The mesothelium has diverse names, contingent upon where it is in the body. The mesothelium that ensures and pads the lungs is known as the pleura. The inward layer that covers the lungs is known as the instinctive pleura. The external layer that lines within mass of the chest is known as the parietal pleura." +
            "Mesothelioma is one kind of cancer.\n" +
            "\n" +
            "The mesothelium that covers the stomach organs and lines the dividers of the guts and pelvis is known as the peritoneum. The internal layer is known as the natural peritoneum. It spreads and sponsorships most of the inside stomach organs. The outside layer is known as the parietal peritoneum. It lines the dividers of the tummy and pelvis.\n" +
            "\n" +
            "The mesothelium is involved mesothelial cells. These phones on occasion change and never again create or act commonly. These movements may provoke non-hazardous (friendly) tumors, for instance, stringy tumor of the pleura and multicystic mesothelioma. Regardless, every so often, changes to the mesothelial cells can cause hurtful mesothelioma.\n" +
            "\n" +
            "Mesothelioma is an amazingly extraordinary kind of tumor. It conventionally starts in the pleura, which is called pleural mesothelioma. This kind of harm makes up 70% to 80% everything considered. Danger can in like manner start in the peritoneum, which is called peritoneal mesothelioma. This kind of infection makes up around 25% everything being equivalent.\n" +
            "\n" +
            "Rarer sorts of mesothelioma can in like manner make. This consolidates pericardial mesothelioma, which starts in the layer that includes the heart. Another remarkable sort is mesothelioma of the tunica vaginalis testis, which starts in the outer covering of the gonad.";

    /**
     * Quoted speech uses the left and right double quotation mark escapes, and apostrophes use the
     * right single quotation mark escape. The literal "\n\n" followed by "\n" gives three
     * consecutive newlines, so two blank lines separate the quoted remark from the next paragraph.
     * Elsewhere in this value, paragraphs are separated by one newline only.
     */
    public static final String data4 = "The contractor was using the auto round three:forty five a.M. Near the intersection of lefferts street and pan-am road in queens whilst his suv careened through a fence and into several automobiles parked in john f. Kennedy worldwide airport\u2019s extended-time period car parking zone.\n" +
            "The car flipped as it struck the alternative automobiles and ultimately landed in phase a11 of the lot, in which it then caught hearth, in step with witnesses and an fdny spokesman.\n" +
            "The sufferer, who worked for allied everyday, become rushed to jamaica sanatorium scientific middle, where he died.\n" +
            "\u201che broke through the fence proper right here and his automobile tumbled and stopped in phase a11,\u201d said an airport worker, who asked to stay nameless. \u201cit have become on fire and he didn\u2019t live to tell the story.\u201d\n\n" +
            "\n" +
            "It have end up not right away easy what caused the man or woman to lose control of the auto.\n" +
            "A consultant for allied time-venerated did no longer without delay respond to a request for statement.";
    /**
     * This value uses the widest set of escapes in the class: left and right double quotation
     * marks around speech, the right single quotation mark for apostrophes, and the em dash around
     * parenthetical phrases. One quotation mixes an ASCII apostrophe with escaped ones, so both
     * forms occur in the same value. Each paragraph ends with a single newline, and the final
     * literal adds none. Numbers such as 500, 140 and 290 are part of the prose only.
     */
    public static final String data5 = "A surprising 80 4 injuries concerning motors putting pedestrians and cyclists came about indoors 500 feet of 1 college, harvest collegiate hs in greenwich village, within the beyond five years, in line with facts crunched through the usage of localize.Metropolis, an internet internet web web web page that compiles public data to provide profiles of neighborhoods.\n" +
            "\u201ci watched a child get hit thru manner of a vehicle proper inside the the front of me,\u201d said scholar mara quill, 16.\n" +
            "\u201che modified into on a skateboard, and he modified into adequate, however it have end up regardless of the truth that like, whoa,\u201d she said. \u201cyou can\u2019t recollect it. What else can we do? We stay proper proper right here, we flow into to high school right proper proper right here, we come proper proper here every day.\u201d\n" +
            "Another immoderate-faculty student, tessa brook, 15, said she noticed a more youthful bike proprietor get hit thru a automobile within the location, as well.\n" +
            "\u201cwe\u2019re surely used to it,\u2019\u2019 she said. \u201cif you flow to highschool in new york, you\u2019ve seen that.\u201d\n" +
            "Intersections close to harvest collegiate \u2014 on west 14th street at sixth and 5th avenues \u2014 rank some of the 10 maximum unstable inside the town, at no. Nine and 10, respectively.\n" +
            "At huge apple village academy hs on west 22nd avenue, there have been sixty  stated collisions regarding vehicles hitting pedestrians and cyclists internal 500 toes of the faculty among 2013 and 2017, localize.City decided.\n" +
            "The college is throughout the nook from the intersection of 6th road and west twenty zero.33 street, the metropolis\u2019s 1/3-most unstable.\n" +
            "Ps 33 timothy dwight inside the bronx located sixty seven close by crashes concerning pedestrians and bicyclists.\n" +
            "The university is close to the intersection of jerome avenue and west fordham avenue, the city\u2019s 5th-maximum unstable intersection.\n" +
            "The numbers show a few intersections near colleges have collision fees four times better than commonplace.\n" +
            "Designed for smartphones, localize.City gives real-estate customers and renters computer-driven insights into neighborhoods in training together with livability, transportation, protection and schooling.\n" +
            "The startup\u2019s president, owen pratt, said the business organization business enterprise determined to hobby on which colleges have been surrounded by way of the use of way of the maximum volatile streets to warn \u201cin which parents need to be greater cautious.\u201d\n" +
            "Felix dorne of the transportation alternatives advocacy enterprise organization said the test indicates that \u201cinternet site online traffic violence is a deadly disease inside the city\u201d and factors to the need for additonal pace cameras.\n" +
            "\u201cwe've got got stated answers to this, and the united states of a is preserving us from the usage of them,\u201d dorne said.\n" +
            "Pace cameras \u2014 which u . S . A . Law limits to 140 at some point of the metropolis \u2014 are a contentious trouble in albany. Assembly speaker carl heastie (d-bronx) currently failed in a bid to raise the variety to 290 in some unspecified time in the destiny of negotiations over the u . S . A . Price range.\n" +
            "The town department of transportation works to keep children secure thru sending officials to extra than 600 schools a three hundred and sixty five days with a website traffic-protection curriculum for university college students from kindergarten to twelfth grade, said spokesman leon marsh.\n" +
            "\u201cthe safety of our schoolchildren and protection round colleges are pinnacle imaginative and prescient 0 priorities,\u201d he said, referring to mayor de blasio\u2019s initiative to give up all web web page website online traffic deaths and injuries.\n" +
            "Remaining twelve months \u201chave turn out to be the most at ease 365 days on report for web page traffic fatalities, and this 12 months\u2019s ordinary fatality numbers fall beneath that in a 12 months-to-date assessment up to now,\u201d";
    /**
     * Plain ASCII is used throughout, including ASCII apostrophes, with no Unicode escapes.
     * Exactly two single "\n" breaks occur, so the value splits into three paragraphs. Every other
     * join relies on the leading space carried by the next literal.
     */
    public static final String data6 = "Acer additionally extended its orion collection of pc pc structures, the use of the blueprint of the particular orion 9000 (beastly hardware, rgb-lit and edgy chassis) to create the predator orion 5000 and 3000. " +
            "Every new orion laptop structures feature a notably reduced footprint in evaluation to their predecessor with a mid-tower layout, and the 3000 is even smaller than the 5000." +
            " In addition they characteristic an emi-compliant factor panel that protects the additives fron potential out of doors electromagnetic interference." +
            " Irrespective of the smaller times, the orion 500" +
            "as we have were given were given come to count on, acer dropped severa new gaming computer systems and laptops in its predator and nitro lineups at its annual subsequent@acer event in massive apple town these days." +
            " And the enterprise blanketed an exciting tease approximately a gaming monster machine powered thru using no longer one, but  intel xeon chips. We anticipate middle i9 cpu muscle isn't always enough to pretty fulfill each deep-pocketed general average overall performance-hungry gamer.\n" +
            "0 and 3000 can no matter the fact that % hundreds of horsepower under the hood.\n" +
            "At its next@acer occasion, the business enterprise has truely taken the wraps off new computing device pc systems in its predator gaming line." +
            " The orion 5000 and orion 3000 are the modern day entrants in the series and bring intel's 8th-era processors and nvidia gtx 1080 gpus alongside for the revel in.";
    /**
     * Written in Romanized Urdu/Hindi mixed with English insurance terms, and entirely ASCII. The
     * first paragraph ends with "\n", and two more "\n" literals follow it. These three newlines
     * leave two blank lines before the second paragraph, and the value has no trailing newline.
     */
    public static final String data7 = "Liability insurance , insurance ki ik general c kisam hai. Jis main zakmi admi(injured person insurance) apni liability insurance karata hai. Liability insurance main insurance purchase karny waly aor insurance company k dirmayn ik promise hota hai. Aor as ki tamam conditions and rules according to law hoty hain.\n" +
            "\n" +
            "\n" +
            "Liability insurance os waqat kisi person (Shaks) ko de jati hai jab wo as k ihal ho. yani haqeeqat main wo as halat main ho k wo zakmi hai. Liability insurance deny wali insurance company b ye daikti hai k aya k wo shaks jis ko wo life insurance  de rahi hai wo un k rules (qowad o zawabit ) main ata hai k nai. Agr nai ata tu os ko koi insurance nai de jati  .Lakin agr wo as miyaar par pura utarta hai tab os ko liability insurance de jaye ge.";
}
