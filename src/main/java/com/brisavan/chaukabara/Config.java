/*
 * Collects the web-service endpoints as public string constants, so request code names a constant
 * instead of repeating an address. Each value is a complete HTTPS address on one host, and none is
 * built from BASE_URL or any other shared prefix, so moving the host means editing every constant.
 * These are compile-time constants: Java copies them into the classes that use them, so those
 * classes must be rebuilt after a change.
 */
package com.brisavan.chaukabara;

public class Config {

    /**
     * The endpoints from here down sit in one game-service directory; callers find them by
     * constant name, and their order here has no effect.
     */
    public static final String LOGIN =  "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukabaraLogin.php";
    /**
     * CHAUKA_URL, CHAUKA_URL_NEW and CHAUKA_URL_NEW_ANOTHER point at separately versioned scripts,
     * so the constant a caller picks decides which version of the service it calls.
     */
    public static final String CHAUKA_URL =  "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV2.php";
    public static final String CHAUKA_URL_NEW =  "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV3.php";
    public static final String CHAUKA_URL_NEW_ANOTHER =  "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV5.php";
    public static final String CHAUKASHEDULE =  "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/validateCode.php";
    /**
     * UPLOAD_PROFILE_URL sits one directory above its game-specific neighbours, and so does
     * CHAUKABARA_DELETE further down.
     */
    public static final String UPLOAD_PROFILE_URL =   "https://203.0.113.10/app/gamesvc/webservice/updateProfileImage.php";
    public static final String WAIT =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/chukabaraAppNotification.php";
    public static final String INVITE =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/notifyPlayerCode.php";
    public static final String CHAUKABARA_DELETE =   "https://203.0.113.10/app/gamesvc/webservice/deleteAshtaActivity.php";
    public static final String CHAUKABARA_MATCH_SCORING =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/scoreCard.php";
    public static final String SMSPLAYERCODE   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/smsPlayerCode.php";
    public static final String CAUKAFITURES   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukabaraFixtures.php";
    /**
     * ASTASCOREMATCH and ASTASCOREMATCHTORNA are two distinct scripts rather than aliases, so
     * switching between them changes which service answers.
     */
    public static final String ASTASCOREMATCH   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/fixtures.php";
    public static final String ASTASCOREMATCHTORNA   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/fixturesTourney.php";
    public static final String AstaFixtureResults   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukaFixtureResults.php";
    /**
     * ASTARESULTS, ASTARESULTSONLINE and ASTARESULTSONLINEANOTHER each target a different
     * submission script, and a caller must use the one whose request format it sends.
     */
    public static final String ASTARESULTS   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBResults.php";
    public static final String ASTARESULTSONLINE   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBOnlineResults.php";
    public static final String ASTARESULTSONLINEANOTHER   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBTourneyResults.php";
    public static final String ASTASTARTPLAYER   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyGroupIds.php";
    public static final String ASTASAVE   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/cbBoardSetupSave.php";
    /**
     * ASTAGROUPLEADERBOARD and ASTAINDILEADERBOARD are separate scripts, so each leaderboard view
     * needs its own constant.
     */
    public static final String ASTAGROUPLEADERBOARD   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyLeaderboard.php";
    public static final String ASTAINDILEADERBOARD   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyLeaderboardIndividual.php";
    public static final String ASTAFEEDBACK   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitFeedback.php";
    public static final String VERSTIONCODECHECK   =   "https://203.0.113.10/app/gamesvc/webservice/checkChaukabaraAppVersion.php";
    public static final String TEST   =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/cbBoardSetup.php";




    public static final String validateOTP =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/validateOTP.php";



    /**
     * BASE_URL ends with a slash so that a script name can be appended directly; HOME_URL repeats
     * that base in full instead of being built from it.
     */
    public static final String BASE_URL =   "https://203.0.113.10/app/gamesvc/webservice/boxCricketLeagues/";
    public static final String HOME_URL =   "https://203.0.113.10/app/gamesvc/webservice/boxCricketLeagues/loadTiles.php";

    public static final String REQUEST =   "https://203.0.113.10/app/gamesvc/webservice/follow/followRequest.php";
    public static final String MyMatches =   "https://203.0.113.10/app/gamesvc/webservice/ashtachamma/myMatches.php";




    public static final String LIKES_URL =   "https://203.0.113.10/app/gamesvc/imageFeeds/likeFeedOps.php";
    /**
     * PROFILE and LOCATION_URL are the two list sources BottomSheetUserLocationActivity switches
     * between on the isStepUpLocation preference. Both must accept country and state POST fields
     * and return resultStatus along with an array named countries, states or cities.
     */
    public static final String   PROFILE               = "https://203.0.113.10/app/gamesvc/webservice/countryFilters.php";
    public static final String LOCATION_URL =   "https://203.0.113.10/app/gamesvc/stairclimbing/countryFilter.php";

    /**
     * Constants whose path contains a version folder are tied to that server version, so moving to
     * a newer folder means changing the constant itself.
     */
    public static final String LIKES =  "https://203.0.113.10/app/gamesvc/webservice/V3.1.2/likeandComment.php";
    public static final String COMMENTS =  "https://203.0.113.10/app/gamesvc/webservice/V3.1.2/comments.php";
    public static final String   FOLLOWERS         = "https://203.0.113.10/app/gamesvc/webservice/follow/followData.php";
    public static final String SharePhoto = "https://203.0.113.10/app/gamesvc/webservice/Vfinal/sharePhoto.php";
    public static final String COUNTRY_LIST = "https://203.0.113.10/app/gamesvc/webservice/V3.1.2/countryCodes.php";

    public static final String updateProfile =  "https://203.0.113.10/app/gamesvc/webservice/updateProfile.php";
    public static final String MyActivities =  "https://203.0.113.10/app/gamesvc/webservice/Vfinal/timelineActivitiesV8.php";
    public static final String MYPROFILE =  "https://203.0.113.10/app/gamesvc/webservice/departments/profileDetails.php";
    public static final String LIKEDNAMES =  "https://203.0.113.10/app/gamesvc/webservice/V3.1.2/likedNames.php";
    public static final String UPDATE_COMMENTS =  "https://203.0.113.10/app/gamesvc/webservice/V3.1.2/updateComment.php";
}
