/*
 * Builds the fixed puzzle content the first time it is requested: a list of three levels, each
 * holding eight games, whose pieces carry resource ids and size and position numbers. getInstance
 * creates the single shared instance and fills it through feedLevels, and every later call returns
 * that same object, so a finish flag set on a Level or Game by one caller is seen by all. Levels
 * are appended in position order, so each level's position matches its list index. Piece counts
 * rise by level: two or three per game in level 1, four or five in level 2, and six in level 3.
 */
package com.rendanix.android.animalpuzzlefree.models;

import android.app.Activity;

import com.rendanix.android.animalpuzzlefree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is an ArrayList itself, the collection is the list of levels. Callers can
 * index it directly or through getLevels, and both reach the same elements.
 */
public class LevelsCollection extends ArrayList<Level>{
    /**
     * The shared instance. It stays null until the first getInstance call and is never reset in
     * this class.
     */
    private static LevelsCollection instance = null;
    
    /**
     * The context matters only when the instance is created. Later calls ignore the argument and
     * return the already-filled list.
     */
    public static LevelsCollection getInstance(Activity context) {

        // MAKE THIS A SINGLETON CLASS
        if (instance == null) {
            instance = new LevelsCollection();
            // Filling runs right after construction inside the null check, so the list is
            // populated when it is created. A second feedLevels call on the same object would
            // append another copy of all three levels.
            instance.feedLevels(context);
        }

        return instance;
    }
    
    /**
     * Private so that instances come only from getInstance. The list starts empty.
     */
    private LevelsCollection() {
        super();
    }
    
    /**
     * Returns this same object rather than a copy, so adding, removing or reordering through the
     * result changes the shared singleton that every other caller sees.
     */
    public ArrayList<Level> getLevels() {
        return this;
    }
    
    /**
     * Builds each level in turn. For every game it makes a fresh piece list, fills it, and wraps
     * it in a Game with a background drawable and a name. After a level's eight games it wraps
     * them in a Level, and only at the end appends the three levels.
     */
    private void feedLevels(Activity context) {

        // The eight games of level 1, in play order. This list order is the order that
        // Level.getGames later returns.
        List<Game> gamesLevel1 = new ArrayList<Game>();

        // PIECES
        ArrayList<Piece> game1Pieces = new ArrayList<Piece>();
        // After the two drawable ids, Piece takes width, height, x and y in that order. Here that
        // gives width 280, height 227, x 420 and y 220.
        game1Pieces.add(new Piece(R.drawable.piece_vache,
                R.drawable.piece_vache_bg, 280, 227, 420, 220));
        game1Pieces.add(new Piece(R.drawable.piece_cheval,
                R.drawable.piece_cheval_bg, 219, 257, 220, 290));
        // Each Game receives its own newly built piece list and starts unfinished. Each name
        // string is distinct across all 24 games.
        gamesLevel1.add(new Game(R.drawable.game_1, game1Pieces,
                "level_one_game_one"));

        // Games 1 to 4 of level 1 hold two pieces each, and games 5 to 8 hold three.
        ArrayList<Piece> game2Pieces = new ArrayList<Piece>();
        game2Pieces.add(new Piece(R.drawable.piece_chevre,
                R.drawable.piece_chevre_bg, 187, 291, 300, 290));
        game2Pieces.add(new Piece(R.drawable.piece_grenouille,
                R.drawable.piece_grenouille_bg, 210, 226, 580, 370));
        gamesLevel1.add(new Game(R.drawable.game_2, game2Pieces,
                "level_one_game_two"));

        ArrayList<Piece> game3Pieces = new ArrayList<Piece>();
        game3Pieces.add(new Piece(R.drawable.piece_chien,
                R.drawable.piece_chien_bg, 180, 190, 350, 180));
        game3Pieces.add(new Piece(R.drawable.piece_coq,
                R.drawable.piece_coq_bg, 202, 243, 200, 300));
        gamesLevel1.add(new Game(R.drawable.game_3, game3Pieces,
                "level_one_game_three"));

        ArrayList<Piece> game4Pieces = new ArrayList<Piece>();
        game4Pieces.add(new Piece(R.drawable.piece_herisson,
                R.drawable.piece_herisson_bg, 254, 200, 265, 280));
        game4Pieces.add(new Piece(R.drawable.piece_reine,
                R.drawable.piece_reine_bg, 280, 350, 500, 320));
        gamesLevel1.add(new Game(R.drawable.game_4, game4Pieces,
                "level_one_game_four"));

        ArrayList<Piece> game5Pieces = new ArrayList<Piece>();
        // Width and height stay tied to the drawable everywhere it appears; piece_oiseau, for
        // example, is always 206 by 172. If a drawable's size changes, every occurrence across all
        // three levels needs the same new pair.
        game5Pieces.add(new Piece(R.drawable.piece_oiseau,
                R.drawable.piece_oiseau_bg, 206, 172, 450, 225));
        game5Pieces.add(new Piece(R.drawable.piece_ours,
                R.drawable.piece_ours_bg, 300, 200, 220, 300));
        game5Pieces.add(new Piece(R.drawable.piece_raton,
                R.drawable.piece_raton_bg, 200, 180, 600, 350));
        gamesLevel1.add(new Game(R.drawable.game_5, game5Pieces,
                "level_one_game_five"));

        ArrayList<Piece> game6Pieces = new ArrayList<Piece>();
        // Only x and y vary between uses of the same drawable. piece_mouette sits at 570, 110 here
        // but at 620, 100 in level 3's sixth game.
        game6Pieces.add(new Piece(R.drawable.piece_mouette,
                R.drawable.piece_mouette_bg, 250, 250, 570, 110));
        game6Pieces.add(new Piece(R.drawable.piece_poisson,
                R.drawable.piece_poisson_bg, 243, 137, 440, 230));
        game6Pieces.add(new Piece(R.drawable.piece_crabe,
                R.drawable.piece_crabe_bg, 315, 196, 350, 380));
        gamesLevel1.add(new Game(R.drawable.game_6, game6Pieces,
                "level_one_game_six"));

        ArrayList<Piece> game7Pieces = new ArrayList<Piece>();
        game7Pieces.add(new Piece(R.drawable.piece_autruche,
                R.drawable.piece_autruche_bg, 244, 350, 430, 250));
        game7Pieces.add(new Piece(R.drawable.piece_chameau,
                R.drawable.piece_chameau_bg, 233, 287, 580, 320));
        game7Pieces.add(new Piece(R.drawable.piece_crocodile,
                R.drawable.piece_crocodile_bg, 300, 170, 220, 370));
        gamesLevel1.add(new Game(R.drawable.game_7, game7Pieces,
                "level_one_game_seven"));

        ArrayList<Piece> game8Pieces = new ArrayList<Piece>();
        game8Pieces.add(new Piece(R.drawable.piece_elephant,
                R.drawable.piece_elephant_bg, 225, 237, 275, 300));
        game8Pieces
                .add(new Piece(R.drawable.piece_singe, R.drawable.piece_singe_bg, 193, 178, 630, 300));
        game8Pieces.add(new Piece(R.drawable.piece_lion,
                R.drawable.piece_lion_bg, 216, 224, 410, 360));
        gamesLevel1.add(new Game(R.drawable.game_8, game8Pieces,
                "level_one_game_eight"));

        // LEVEL 1
        Level level1 = new Level(gamesLevel1, 0, R.drawable.bg_main, "Level 1",
                "level_one", R.color.shadow_blue);

        // LEVEL 2
        List<Game> gamesLevel2 = new ArrayList<Game>();

        // Level 2 repeats the pattern with more pieces: four per game in its first four games.
        ArrayList<Piece> game10Pieces = new ArrayList<Piece>();
        // This piece_chien keeps level 1's width 180 and height 190 but uses x 500, y 220 instead
        // of 350, 180. The two can differ because each game builds new Piece objects.
        game10Pieces.add(new Piece(R.drawable.piece_chien,
                R.drawable.piece_chien_bg, 180, 190, 500, 220));
        game10Pieces.add(new Piece(R.drawable.piece_coq,
                R.drawable.piece_coq_bg, 202, 243, 200, 280));
        game10Pieces.add(new Piece(R.drawable.piece_poule,
                R.drawable.piece_poule_bg, 181, 208, 410, 340));
        game10Pieces.add(new Piece(R.drawable.piece_poussin,
                R.drawable.piece_poussin_bg, 146, 136, 540, 360));
        // Names follow the level_<level>_game_<index> pattern used in level 1, with the index
        // restarting at one for each level.
        gamesLevel2.add(new Game(R.drawable.game_10, game10Pieces,
                "level_two_game_one"));

        ArrayList<Piece> game11Pieces = new ArrayList<Piece>();
        game11Pieces.add(new Piece(R.drawable.piece_oiseau,
                R.drawable.piece_oiseau_bg, 206, 172, 640, 70));
        game11Pieces.add(new Piece(R.drawable.piece_mouton,
                R.drawable.piece_mouton_bg, 195, 250, 390, 120));
        game11Pieces.add(new Piece(R.drawable.piece_escargot,
                R.drawable.piece_escargot_bg, 211, 207, 440, 380));
        game11Pieces.add(new Piece(R.drawable.piece_chat,
                R.drawable.piece_chat_bg, 128, 235, 250, 360));
        gamesLevel2.add(new Game(R.drawable.game_11, game11Pieces,
                "level_two_game_two"));

        ArrayList<Piece> game12Pieces = new ArrayList<Piece>();
        game12Pieces.add(new Piece(R.drawable.piece_vache,
                R.drawable.piece_vache_bg, 280, 227, 320, 180));
        game12Pieces.add(new Piece(R.drawable.piece_lapin,
                R.drawable.piece_lapin_bg, 189, 243, 650, 275));
        game12Pieces.add(new Piece(R.drawable.piece_cochon,
                R.drawable.piece_cochon_bg, 235, 174, 460, 320));
        game12Pieces.add(new Piece(R.drawable.piece_herisson,
                R.drawable.piece_herisson_bg, 254, 200, 200, 350));
        gamesLevel2.add(new Game(R.drawable.game_12, game12Pieces,
                "level_two_game_three"));

        ArrayList<Piece> game13Pieces = new ArrayList<Piece>();
        game13Pieces.add(new Piece(R.drawable.piece_chouette,
                R.drawable.piece_chouette_bg, 225, 210, 590, 165));
        game13Pieces.add(new Piece(R.drawable.piece_cheval,
                R.drawable.piece_cheval_bg, 219, 257, 250, 190));
        game13Pieces.add(new Piece(R.drawable.piece_araignee,
                R.drawable.piece_araignee_bg, 250, 190, 180, 360));
        game13Pieces.add(new Piece(R.drawable.piece_tapir,
                R.drawable.piece_tapir_bg, 287, 196, 530, 350));
        gamesLevel2.add(new Game(R.drawable.game_13, game13Pieces,
                "level_two_game_four"));

        ArrayList<Piece> game14Pieces = new ArrayList<Piece>();
        // From this game on, level 2 uses five pieces per game.
        game14Pieces.add(new Piece(R.drawable.piece_chauvesouris,
                R.drawable.piece_chauvesouris_bg, 230, 200, 305, 50));
        game14Pieces.add(new Piece(R.drawable.piece_reine,
                R.drawable.piece_reine_bg, 280, 350, 470, 220));
        game14Pieces.add(new Piece(R.drawable.piece_ours,
                R.drawable.piece_ours_bg, 300, 200, 250, 280));
        game14Pieces.add(new Piece(R.drawable.piece_lapin,
                R.drawable.piece_lapin_bg, 189, 243, 600, 380));
        game14Pieces.add(new Piece(R.drawable.piece_grenouille,
                R.drawable.piece_grenouille_bg, 210, 226, 290, 390));
        gamesLevel2.add(new Game(R.drawable.game_14, game14Pieces,
                "level_two_game_five"));

        ArrayList<Piece> game15Pieces = new ArrayList<Piece>();
        game15Pieces.add(new Piece(R.drawable.piece_tortue,
                R.drawable.piece_tortue_bg, 300, 200, 610, 230));
        game15Pieces.add(new Piece(R.drawable.piece_dauphin,
                R.drawable.piece_dauphin_bg, 290, 180, 350, 220));
        game15Pieces.add(new Piece(R.drawable.piece_etoile,
                R.drawable.piece_etoile_bg, 200, 185, 490, 300));
        // piece_mouette_1 is a separate drawable from piece_mouette and has its own size, 300 by
        // 250, rather than 250 by 250.
        game15Pieces.add(new Piece(R.drawable.piece_mouette_1,
                R.drawable.piece_mouette_1_bg, 300, 250, 270, 370));
        game15Pieces.add(new Piece(R.drawable.piece_crabe,
                R.drawable.piece_crabe_bg, 315, 196, 580, 375));
        gamesLevel2.add(new Game(R.drawable.game_15, game15Pieces,
                "level_two_game_six"));

        ArrayList<Piece> game16Pieces = new ArrayList<Piece>();
        game16Pieces.add(new Piece(R.drawable.piece_chameau,
                R.drawable.piece_chameau_bg, 233, 287, 620, 130));
        game16Pieces.add(new Piece(R.drawable.piece_vautour,
                R.drawable.piece_vautour_bg, 267, 223, 200, 160));
        game16Pieces.add(new Piece(R.drawable.piece_lezard,
                R.drawable.piece_lezard_bg, 222, 183, 440, 300));
        game16Pieces.add(new Piece(R.drawable.piece_serpent,
                R.drawable.piece_serpent_bg, 139, 215, 600, 350));
        game16Pieces.add(new Piece(R.drawable.piece_autruche,
                R.drawable.piece_autruche_bg, 244, 350, 250, 350));
        gamesLevel2.add(new Game(R.drawable.game_16, game16Pieces,
                "level_two_game_seven"));

        ArrayList<Piece> game17Pieces = new ArrayList<Piece>();
        game17Pieces.add(new Piece(R.drawable.piece_giraffe,
                R.drawable.piece_giraffe_bg, 170, 413, 630, 180));
        game17Pieces.add(new Piece(R.drawable.piece_lion,
                R.drawable.piece_lion_bg, 216, 224, 360, 240));
        game17Pieces.add(new Piece(R.drawable.piece_zebre,
                R.drawable.piece_zebre_bg, 190, 240, 180, 250));
        game17Pieces.add(new Piece(R.drawable.piece_rhino,
                R.drawable.piece_rhino_bg, 231, 180, 580, 360));
        game17Pieces.add(new Piece(R.drawable.piece_crocodile,
                R.drawable.piece_crocodile_bg, 300, 170, 320, 375));
        gamesLevel2.add(new Game(R.drawable.game_17, game17Pieces,
                "level_two_game_eight"));

        // LEVEL 2
        Level level2 = new Level(gamesLevel2, 1, R.drawable.bg_level_2,
                "Level 2", "level_two", R.color.shadow_orange);

        // LEVEL 3
        List<Game> gamesLevel3 = new ArrayList<Game>();

        // Every level 3 game holds six pieces, the most of any level.
        ArrayList<Piece> game20Pieces = new ArrayList<Piece>();
        game20Pieces.add(new Piece(R.drawable.piece_oiseau,
                R.drawable.piece_oiseau_bg, 206, 172, 640, 190));
        game20Pieces.add(new Piece(R.drawable.piece_chevre,
                R.drawable.piece_chevre_bg, 187, 291, 490, 200));
        game20Pieces.add(new Piece(R.drawable.piece_herisson,
                R.drawable.piece_herisson_bg, 254, 200, 330, 200));
        game20Pieces.add(new Piece(R.drawable.piece_chat,
                R.drawable.piece_chat_bg, 128, 235, 230, 280));
        game20Pieces.add(new Piece(R.drawable.piece_lapin,
                R.drawable.piece_lapin_bg, 189, 243, 400, 320));
        game20Pieces.add(new Piece(R.drawable.piece_cochon,
                R.drawable.piece_cochon_bg, 235, 174, 550, 375));
        gamesLevel3.add(new Game(R.drawable.game_20, game20Pieces,
                "level_three_game_one"));

        ArrayList<Piece> game21Pieces = new ArrayList<Piece>();
        game21Pieces.add(new Piece(R.drawable.piece_chien,
                R.drawable.piece_chien_bg, 180, 190, 290, 190));
        game21Pieces.add(new Piece(R.drawable.piece_vache,
                R.drawable.piece_vache_bg, 280, 227, 530, 190));
        game21Pieces.add(new Piece(R.drawable.piece_coq,
                R.drawable.piece_coq_bg, 202, 243, 200, 280));
        game21Pieces.add(new Piece(R.drawable.piece_poussin,
                R.drawable.piece_poussin_bg, 146, 136, 380, 340));
        game21Pieces.add(new Piece(R.drawable.piece_grenouille,
                R.drawable.piece_grenouille_bg, 210, 226, 600, 350));
        game21Pieces.add(new Piece(R.drawable.piece_poule,
                R.drawable.piece_poule_bg, 181, 208, 260, 380));
        gamesLevel3.add(new Game(R.drawable.game_21, game21Pieces,
                "level_three_game_two"));

        ArrayList<Piece> game22Pieces = new ArrayList<Piece>();
        // A drawable can recur across games within a level, as piece_oiseau does in games 20, 22
        // and 23, but within each game the six drawables differ.
        game22Pieces.add(new Piece(R.drawable.piece_oiseau,
                R.drawable.piece_oiseau_bg, 206, 172, 190, 80));
        game22Pieces.add(new Piece(R.drawable.piece_mouton,
                R.drawable.piece_mouton_bg, 195, 250, 510, 170));
        game22Pieces.add(new Piece(R.drawable.piece_cheval,
                R.drawable.piece_cheval_bg, 219, 257, 290, 180));
        game22Pieces.add(new Piece(R.drawable.piece_escargot,
                R.drawable.piece_escargot_bg, 211, 207, 650, 280));
        game22Pieces.add(new Piece(R.drawable.piece_cochon,
                R.drawable.piece_cochon_bg, 235, 174, 460, 300));
        game22Pieces.add(new Piece(R.drawable.piece_chevre,
                R.drawable.piece_chevre_bg, 187, 291, 220, 350));
        gamesLevel3.add(new Game(R.drawable.game_22, game22Pieces,
                "level_three_game_three"));

        ArrayList<Piece> game23Pieces = new ArrayList<Piece>();
        game23Pieces.add(new Piece(R.drawable.piece_chauvesouris,
                R.drawable.piece_chauvesouris_bg, 230, 200, 550, 110));
        game23Pieces.add(new Piece(R.drawable.piece_reine,
                R.drawable.piece_reine_bg, 280, 350, 390, 200));
        game23Pieces.add(new Piece(R.drawable.piece_chouette,
                R.drawable.piece_chouette_bg, 225, 210, 280, 280));
        game23Pieces.add(new Piece(R.drawable.piece_oiseau,
                R.drawable.piece_oiseau_bg, 206, 172, 640, 310));
        game23Pieces.add(new Piece(R.drawable.piece_ours,
                R.drawable.piece_ours_bg, 300, 200, 180, 360));
        game23Pieces.add(new Piece(R.drawable.piece_escargot,
                R.drawable.piece_escargot_bg, 211, 207, 500, 380));
        gamesLevel3.add(new Game(R.drawable.game_23, game23Pieces,
                "level_three_game_four"));

        ArrayList<Piece> game24Pieces = new ArrayList<Piece>();
        game24Pieces.add(new Piece(R.drawable.piece_chouette,
                R.drawable.piece_chouette_bg, 225, 210, 350, 230));
        game24Pieces.add(new Piece(R.drawable.piece_araignee,
                R.drawable.piece_araignee_bg, 250, 190, 580, 250));
        game24Pieces.add(new Piece(R.drawable.piece_herisson,
                R.drawable.piece_herisson_bg, 254, 200, 200, 300));
        game24Pieces.add(new Piece(R.drawable.piece_raton,
                R.drawable.piece_raton_bg, 200, 180, 640, 340));
        game24Pieces.add(new Piece(R.drawable.piece_grenouille,
                R.drawable.piece_grenouille_bg, 210, 226, 280, 380));
        game24Pieces.add(new Piece(R.drawable.piece_tapir,
                R.drawable.piece_tapir_bg, 287, 196, 470, 390));
        gamesLevel3.add(new Game(R.drawable.game_24, game24Pieces,
                "level_three_game_five"));

        ArrayList<Piece> game25Pieces = new ArrayList<Piece>();
        game25Pieces.add(new Piece(R.drawable.piece_mouette,
                R.drawable.piece_mouette_bg, 250, 250, 620, 100));
        // piece_requin appears only in this game. Its width of 342 is the largest of any piece.
        game25Pieces.add(new Piece(R.drawable.piece_requin,
                R.drawable.piece_requin_bg, 342, 214, 470, 230));
        game25Pieces.add(new Piece(R.drawable.piece_poisson,
                R.drawable.piece_poisson_bg, 243, 137, 310, 240));
        game25Pieces.add(new Piece(R.drawable.piece_etoile,
                R.drawable.piece_etoile_bg, 200, 185, 450, 330));
        game25Pieces.add(new Piece(R.drawable.piece_tortue,
                R.drawable.piece_tortue_bg, 300, 200, 270, 370));
        game25Pieces.add(new Piece(R.drawable.piece_crabe,
                R.drawable.piece_crabe_bg, 315, 196, 550, 380));
        gamesLevel3.add(new Game(R.drawable.game_25, game25Pieces,
                "level_three_game_six"));

        ArrayList<Piece> game26Pieces = new ArrayList<Piece>();
        game26Pieces.add(new Piece(R.drawable.piece_serpent,
                R.drawable.piece_serpent_bg, 139, 215, 600, 120));
        game26Pieces.add(new Piece(R.drawable.piece_chameau,
                R.drawable.piece_chameau_bg, 233, 287, 210, 130));
        game26Pieces.add(new Piece(R.drawable.piece_lezard,
                R.drawable.piece_lezard_bg, 222, 183, 420, 170));
        game26Pieces.add(new Piece(R.drawable.piece_vautour,
                R.drawable.piece_vautour_bg, 267, 223, 640, 260));
        game26Pieces.add(new Piece(R.drawable.piece_autruche,
                R.drawable.piece_autruche_bg, 244, 350, 475, 340));
        game26Pieces.add(new Piece(R.drawable.piece_crocodile,
                R.drawable.piece_crocodile_bg, 300, 170, 205, 360));
        gamesLevel3.add(new Game(R.drawable.game_26, game26Pieces,
                "level_three_game_seven"));

        ArrayList<Piece> game27Pieces = new ArrayList<Piece>();
        // The last game combines six animals, each reusing the width and height it has in earlier
        // levels. piece_giraffe, for example, is 170 by 413.
        game27Pieces.add(new Piece(R.drawable.piece_lion,
                R.drawable.piece_lion_bg, 216, 224, 190, 220));
        game27Pieces.add(new Piece(R.drawable.piece_rhino,
                R.drawable.piece_rhino_bg, 231, 180, 650, 220));
        game27Pieces.add(new Piece(R.drawable.piece_elephant,
                R.drawable.piece_elephant_bg, 225, 237, 370, 240));
        game27Pieces.add(new Piece(R.drawable.piece_giraffe,
                R.drawable.piece_giraffe_bg, 170, 413, 290, 290));
        game27Pieces.add(new Piece(R.drawable.piece_zebre,
                R.drawable.piece_zebre_bg, 190, 240, 590, 370));
        game27Pieces.add(new Piece(R.drawable.piece_singe,
                R.drawable.piece_singe_bg, 193, 178, 450, 385));
        gamesLevel3.add(new Game(R.drawable.game_27, game27Pieces,
                "level_three_game_eight"));

        // LEVEL 3
        Level level3 = new Level(gamesLevel3, 2, R.drawable.bg_level_3,
                "Level 3", "level_three", R.color.shadow_navy);


        // ADD ALL LEVELS TO THE ARRAY LIST
        add(level1);
        // Appending in this order keeps each list index equal to the Level's position argument:
        // level1 at 0, level2 at 1 and level3 at 2. Reordering these calls would break that match.
        add(level2);
        // After this the list holds three levels with eight games each: 24 games in all, with 20,
        // 36 and 48 pieces per level respectively.
        add(level3);


}
}
