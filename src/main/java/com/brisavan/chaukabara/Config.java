package com.brisavan.chaukabara;

public class Config {

    public static final String LOGIN =  "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukabaraLogin.php";
    public static final String CHAUKA_URL =  "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV2.php";
    public static final String CHAUKA_URL_NEW =  "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV3.php";
    public static final String CHAUKA_URL_NEW_ANOTHER =  "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/getAshtaTypesV5.php";
    public static final String CHAUKASHEDULE =  "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/validateCode.php";
    public static final String UPLOAD_PROFILE_URL =   "http://203.0.113.10/app/gamesvc/webservice/updateProfileImage.php";
    public static final String WAIT =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/chukabaraAppNotification.php";
    public static final String INVITE =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/notifyPlayerCode.php";
    public static final String CHAUKABARA_DELETE =   "http://203.0.113.10/app/gamesvc/webservice/deleteAshtaActivity.php";
    public static final String CHAUKABARA_MATCH_SCORING =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/scoreCard.php";
    public static final String SMSPLAYERCODE   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/smsPlayerCode.php";
    public static final String CAUKAFITURES   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukabaraFixtures.php";
    public static final String ASTASCOREMATCH   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/fixtures.php";
    public static final String ASTASCOREMATCHTORNA   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/fixturesTourney.php";
    public static final String AstaFixtureResults   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/chaukaFixtureResults.php";
    public static final String ASTARESULTS   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBResults.php";
    public static final String ASTARESULTSONLINE   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBOnlineResults.php";
    public static final String ASTARESULTSONLINEANOTHER   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitCBTourneyResults.php";
    public static final String ASTASTARTPLAYER   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyGroupIds.php";
    public static final String ASTASAVE   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/cbBoardSetupSave.php";
    public static final String ASTAGROUPLEADERBOARD   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyLeaderboard.php";
    public static final String ASTAINDILEADERBOARD   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/familyLeaderboardIndividual.php";
    public static final String ASTAFEEDBACK   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/submitFeedback.php";
    public static final String VERSTIONCODECHECK   =   "http://203.0.113.10/app/gamesvc/webservice/checkChaukabaraAppVersion.php";
    public static final String TEST   =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/cbBoardSetup.php";




    public static final String validateOTP =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/validateOTP.php";



    public static final String BASE_URL =   "http://203.0.113.10/app/gamesvc/webservice/boxCricketLeagues/";
    public static final String HOME_URL =   "http://203.0.113.10/app/gamesvc/webservice/boxCricketLeagues/loadTiles.php";

    public static final String REQUEST =   "http://203.0.113.10/app/gamesvc/webservice/follow/followRequest.php";
    public static final String MyMatches =   "http://203.0.113.10/app/gamesvc/webservice/ashtachamma/myMatches.php";




    public static final String LIKES_URL =   "http://203.0.113.10/app/gamesvc/imageFeeds/likeFeedOps.php";
    public static final String   PROFILE               = "http://203.0.113.10/app/gamesvc/webservice/countryFilters.php";
    public static final String LOCATION_URL =   "http://203.0.113.10/app/gamesvc/stairclimbing/countryFilter.php";

    public static final String LIKES =  "http://203.0.113.10/app/gamesvc/webservice/V3.1.2/likeandComment.php";
    public static final String COMMENTS =  "http://203.0.113.10/app/gamesvc/webservice/V3.1.2/comments.php";
    public static final String   FOLLOWERS         = "http://203.0.113.10/app/gamesvc/webservice/follow/followData.php";
    public static final String SharePhoto = "http://203.0.113.10/app/gamesvc/webservice/Vfinal/sharePhoto.php";
    public static final String COUNTRY_LIST = "http://203.0.113.10/app/gamesvc/webservice/V3.1.2/countryCodes.php";

    public static final String updateProfile =  "http://203.0.113.10/app/gamesvc/webservice/updateProfile.php";
    public static final String MyActivities =  "http://203.0.113.10/app/gamesvc/webservice/Vfinal/timelineActivitiesV8.php";
    public static final String MYPROFILE =  "http://203.0.113.10/app/gamesvc/webservice/departments/profileDetails.php";
    public static final String LIKEDNAMES =  "http://203.0.113.10/app/gamesvc/webservice/V3.1.2/likedNames.php";
    public static final String UPDATE_COMMENTS =  "http://203.0.113.10/app/gamesvc/webservice/V3.1.2/updateComment.php";
}
