/*
 * Central table of the HTTP endpoints the app's screens call for box and field (T20-style)
 * scoring, fixtures, squads, players, match notes, points tables and live scores. Most constants
 * add a route segment to ROOT_URLS, so moving the server or its entry script means editing that
 * one string. A few are complete addresses of standalone scripts and must be changed one by one.
 * Each field is a compile-time constant String, so the compiler copies its value into every class
 * that reads it, and those classes must be recompiled after a change.
 */
package com.brisavan.chaukabara.fragments;

public class URLs {

    /**
     * The slash after index.php makes each appended route, such as playersData, a path segment
     * handled by that script; without it the route would run into the script name.
     */
    public static final String ROOT_URLS = "https://203.0.113.10/app/service/webservice/boxCricketLeagues/LCBCScorer/index.php/";
    public static final String PLAYER_LIST = ROOT_URLS + "playersData";
    public static final String SCORECARD_BATTING = ROOT_URLS + "scoreCard/batting";
    public static final String SCORECARD_BOWLING = ROOT_URLS + "scoreCard/bowling";
    public static final String SCORECARD_BATTING_UPDATE = ROOT_URLS + "scoreCard/battingUpdate";
    public static final String SCORECARD_BOWLING_UPDATE = ROOT_URLS + "scoreCard/bowlingUpdate";
    public static final String POINTS_TABLE = ROOT_URLS + "scoreCard/pointsTable";
    public static final String UPDATE_POINTS_TABLE = ROOT_URLS + "scoreCard/pointsUpdate";
    public static final String ALL_PLAYER_LIST = ROOT_URLS + "playersData/getAllPlayers";
    public static final String SINGLE_TEAM_PLAYER_LIST = ROOT_URLS + "playersData/getTeamPlayers";

    /**
     * The T20_ group below uses matching sub-paths under fieldBallByBall instead of ballByBall,
     * though not identically: BOX_UNDO ends in undoBox while T20_UNDO ends in undoField.
     */
    public static final String SCORE_SUBMIT = ROOT_URLS + "ballByBall";
    public static final String SINGLE_BALL_DETAIL = ROOT_URLS + "ballByBall/fetchBallDataByID";
    public static final String SINGLE_BALL_UPDATE = ROOT_URLS + "ballByBall/updateBallByID";
    public static final String CHANGE_INNING = ROOT_URLS + "ballByBall/changeInnings";
    public static final String MATCH_RESULT = ROOT_URLS + "ballByBall/matchEnd";
    public static final String BOX_UNDO = ROOT_URLS + "ballByBall/undoBox";
    public static final String UPDATE_OVER_LIMIT = ROOT_URLS + "ballByBall/updateOverLimit";
    public static final String BALL_DELETE = ROOT_URLS + "ballByBall/ballDataDelete";

    public static final String T20_SCORE_SUBMIT = ROOT_URLS + "fieldBallByBall";
    public static final String T20_SINGLE_BALL_DETAIL = ROOT_URLS + "fieldBallByBall/fetchBallDataByID";
    public static final String T20_SINGLE_BALL_UPDATE = ROOT_URLS + "fieldBallByBall/updateBallByID";
    public static final String T20_CHANGE_INNING = ROOT_URLS + "fieldBallByBall/changeInnings";
    public static final String T20_MATCH_RESULT = ROOT_URLS + "fieldBallByBall/matchEnd";
    public static final String T20_UPDATE_OVER_LIMIT = ROOT_URLS + "fieldBallByBall/updateOverLimit";
    public static final String T20_UNDO = ROOT_URLS + "fieldBallByBall/undoField";
    /**
     * This status route and the note routes below sit under addFixture rather than
     * fieldBallByBall.
     */
    public static final String T20_MATCH_STATUS = ROOT_URLS + "addFixture/matchStatus";
    public static final String T20_MATCH_DATA = ROOT_URLS + "fieldPlayersData";
    public static final String T20_UPDATE_TARGET = ROOT_URLS + "fieldBallByBall/updateTargetLimit";
    public static final String T20_BALL_DELETE = ROOT_URLS + "fieldBallByBall/ballDataDelete";
    /**
     * T20_GET_NOTE, T20_CREATE_NOTE and T20_NOTE_UPDATE all hold the same matchNotesCreate route,
     * so editing one leaves the other two unchanged.
     */
    public static final String T20_GET_NOTE = ROOT_URLS + "addFixture/matchNotesCreate";
    public static final String T20_CREATE_NOTE = ROOT_URLS + "addFixture/matchNotesCreate";
    public static final String T20_NOTE_UPDATE = ROOT_URLS + "addFixture/matchNotesCreate";
    public static final String T20_CHECK_BOWLERORDER = ROOT_URLS + "fieldBallByBall/checkBowlOrder";



    public static final String CREATE_TEAM = ROOT_URLS + "listofMatches/createTeam";
    public static final String ADD_PLAYER = ROOT_URLS + "addPlayer";
    public static final String ADD_EXTRA_PLAYER = ROOT_URLS + "addPlayer/assignToTeam";
    public static final String ADD_PLAYER_GLOBALLY = ROOT_URLS + "addPlayer/addPlayerWithoutTeam";
    public static final String OVER_DETAIL = ROOT_URLS + "liveScore/overListByScorerID";
    /**
     * A full address outside ROOT_URLS that points at a standalone script, so it does not use the
     * index.php routing above.
     */
    public static final String SCORECARD = "https://203.0.113.10/app/service/webservice/boxCricketLeagues/scoreCardCricAPI.php";
    public static final String WAGONWHEEL_TEAM = "https://203.0.113.10/app/service/webservice/boxCricketLeagues/scoreCardWagon.php";
    public static final String COMMENTARY = ROOT_URLS + "liveScore/commentry";


    //Main Tournement Call
    public static final String BOX_ALL_MATCH = ROOT_URLS + "listofMatches/scoring";

    public static final String BOX_ALL_TEAMS = ROOT_URLS + "listofMatches/listOfTeams";

    /**
     * The only endpoint on a different host from the rest, so a server move must update it
     * separately.
     */
    public static final String MAIN_POINTS_TABLE = "https://scores.example/app/service/webservice/boxCricketLeagues/pointstableNew.php";

    public static final String LIST_OF_MATCHES = "https://203.0.113.10/app/service/webservice/Scorer/listOfMatches.php";
    public static final String MATCHSTAGESASTA = "https://203.0.113.10/app/service/webservice/ashtachamma/createMatchFieldData.php";
    public static final String CREATE_MATCH = ROOT_URLS + "addFixture";
    public static final String CREATE_MATCH_ASTA = "https://203.0.113.10/app/service/webservice/ashtachamma/createMatch.php";
    public static final String PLAYER_DELETE = ROOT_URLS + "addPlayer/deletePlayer";
    public static final String FIXTURE_DELETE = ROOT_URLS + "addPlayer/deleteFixture";
    public static final String TEAM_DELETE = ROOT_URLS + "addPlayer/deleteTeam";
    /**
     * SEND_ALL_PLAYERS and TEAMCREATION_SEND_ALL_PLAYERS hold identical values.
     */
    public static final String SEND_ALL_PLAYERS = ROOT_URLS + "playersSquad";
    public static final String TEAMCREATION_SEND_ALL_PLAYERS = ROOT_URLS + "playersSquad";
    public static final String UPDATE_TOSS = ROOT_URLS + "playersSquad/updateToss";

    /**
     * Despite the lower-case names, these are constants too, and both are standalone scripts in
     * the Scorer directory rather than ROOT_URLS routes.
     */
    public static final String createMatchtt = "https://203.0.113.10/app/service/webservice/Scorer/createMatchtt.php";
    public static final String createMatchFieldDatatt = "https://203.0.113.10/app/service/webservice/Scorer/createMatchFieldDatatt.php";


}
