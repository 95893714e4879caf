/*
 * Maps an event category id to its display resources: a color, a pin for single-address maps, a
 * pin for multi-item maps and a small icon. Each lookup starts from a default resource, returns
 * early on null and switches over the ten id constants. Any id that matches no constant keeps the
 * default. Adding a category means adding a case to every switch here.
 */
package net.zenvevik.arcub.utils;

import net.zenvevik.arcub.R;

public class CategoryUtil {

    /**
     * Ids are matched by the string switches below with exact, case-sensitive comparison.
     */
    public static final String ID_MUNICIPIU = "GrGianPXIY";
    public static final String ID_DEZBATERE = "1eqg3enRrt";
    public static final String ID_FILM = "iVMDi9KmRa";
    public static final String ID_DANS = "eZeum9Tnfb";
    public static final String ID_EXPOZITIE = "kvxy1nxeD6";
    public static final String ID_CARTE = "CmCny4Z4hz";
    public static final String ID_MUZICA = "ARm9Jt7MU1";
    public static final String ID_STRADA = "idbHqAxJ7V";
    public static final String ID_CARITABIL = "fNpHyR8h2j";
    public static final String ID_TEATRU = "Z4Rr4LKMeU";

    /**
     * The default bg_category also covers the empty id that MapViewModel passes for an event
     * without a category.
     */
    public static int getColorForCategory(String categoryId) {
        int color = R.color.bg_category;
        // A switch on a null String throws NullPointerException, so the null case has to return
        // before the switch.
        if (categoryId == null) return color;

        switch (categoryId) {
            case ID_CARITABIL:
                color = R.color.caritabile;
                break;
            case ID_MUNICIPIU:
                color = R.color.municipalitate;
                break;
            case ID_DEZBATERE:
                color = R.color.dezbateri;
                break;
            case ID_FILM:
                color = R.color.film;
                break;
            case ID_DANS:
                color = R.color.dans;
                break;
            case ID_EXPOZITIE:
                color = R.color.expozitie;
                break;
            case ID_CARTE:
                color = R.color.carte;
                break;
            case ID_MUZICA:
                color = R.color.muzica;
                break;
            case ID_STRADA:
                color = R.color.strada;
                break;
            case ID_TEATRU:
                color = R.color.teatru;
                break;
        }
        return color;
    }

    /**
     * MapUtil.getPin chooses this for single-address maps; MapViewModel uses the result directly
     * as the marker icon, and pin_gray_medium is the default.
     */
    public static int getSinglePinForCategory(String categoryId) {
        int res = R.drawable.pin_gray_medium;
        if (categoryId == null) return res;

        switch (categoryId) {
            case ID_CARITABIL:
                res = R.drawable.pin_caritabile_cut;
                break;
            case ID_MUNICIPIU:
                res = R.drawable.pin_municipalitate_cut;
                break;
            case ID_DEZBATERE:
                res = R.drawable.pin_dezbateri_cut;
                break;
            case ID_FILM:
                res = R.drawable.pin_film_cut;
                break;
            case ID_DANS:
                res = R.drawable.pin_dans_cut;
                break;
            case ID_EXPOZITIE:
                res = R.drawable.pin_expozitie_cut;
                break;
            case ID_CARTE:
                res = R.drawable.pin_carte_cut;
                break;
            case ID_MUZICA:
                res = R.drawable.pin_muzica_cut;
                break;
            case ID_STRADA:
                res = R.drawable.pin_strada_cut;
                break;
            case ID_TEATRU:
                res = R.drawable.pin_teatru_cut;
                break;
        }
        return res;
    }

    /**
     * MapUtil.getPin chooses this for multi-item maps, and MapUtil.getIcon draws the item number
     * onto the result; pin_gray_large is the default.
     */
    public static int getMultiplePinForCategory(String categoryId) {
        int res = R.drawable.pin_gray_large;
        if (categoryId == null) return res;

        switch (categoryId) {
            case ID_CARITABIL:
                res = R.drawable.pin_caritabile_full;
                break;
            case ID_MUNICIPIU:
                res = R.drawable.pin_municipalitate_full;
                break;
            case ID_DEZBATERE:
                res = R.drawable.pin_dezbateri_full;
                break;
            case ID_FILM:
                res = R.drawable.pin_film_full;
                break;
            case ID_DANS:
                res = R.drawable.pin_dans_full;
                break;
            case ID_EXPOZITIE:
                res = R.drawable.pin_expozitie_full;
                break;
            case ID_CARTE:
                res = R.drawable.pin_carte_full;
                break;
            case ID_MUZICA:
                res = R.drawable.pin_muzica_full;
                break;
            case ID_STRADA:
                res = R.drawable.pin_strada_full;
                break;
            case ID_TEATRU:
                res = R.drawable.pin_teatru_full;
                break;
        }
        return res;
    }

    /**
     * Unlike the other lookups, a null id returns 0 rather than a drawable. Other ids go through
     * two steps, first to a key from 0 to 9 and then to a drawable; for example, ID_FILM gives key
     * 3, which gives cat_small_film.
     */
    public static int getSmallIconForCategory(String categoryId) {
        if (categoryId == null) return 0;
        // Unknown categories fall back to the municipality icon
        int res = R.drawable.cat_small_municipalitate;

        // An id that matches no case leaves the key at -1, which no case of the second switch
        // handles.
        int key = -1;

        switch (categoryId) {
            case ID_MUNICIPIU:
                key = 0;
                break;
            case ID_CARITABIL:
                key = 1;
                break;
            case ID_DEZBATERE:
                key = 2;
                break;
            case ID_FILM:
                key = 3;
                break;
            case ID_DANS:
                key = 4;
                break;
            case ID_EXPOZITIE:
                key = 5;
                break;
            case ID_CARTE:
                key = 6;
                break;
            case ID_MUZICA:
                key = 7;
                break;
            case ID_STRADA:
                key = 8;
                break;
            case ID_TEATRU:
                key = 9;
                break;
        }

        // A new category needs the same key in both switches, or it falls through to the default.
        switch (key) {
            case 0:
                res = R.drawable.cat_small_municipalitate;
                break;
            case 1:
                res = R.drawable.cat_small_caritabil;
                break;
            case 2:
                res = R.drawable.cat_small_dezbatere;
                break;
            case 3:
                res = R.drawable.cat_small_film;
                break;
            case 4:
                res = R.drawable.cat_small_dans;
                break;
            case 5:
                res = R.drawable.cat_small_expozitie;
                break;
            case 6:
                res = R.drawable.cat_small_carte;
                break;
            case 7:
                res = R.drawable.cat_small_muzica;
                break;
            case 8:
                res = R.drawable.cat_small_strada;
                break;
            case 9:
                res = R.drawable.cat_small_teatru;
                break;
        }
        return res;
    }
}
