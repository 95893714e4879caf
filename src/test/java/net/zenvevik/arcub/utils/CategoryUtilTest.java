/*
 * Checks CategoryUtil's four id-to-resource mappings. It checks spot values for some known ids,
 * then checks that the ten known ids map to ten distinct resources, none of them the neutral one.
 * Last, it checks the fallbacks for a null id and an unknown id.
 */
package net.zenvevik.arcub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.junit.Test;

import net.zenvevik.arcub.R;

/** Category ids to colour, pins and icon: each known id its own resource, others the neutral one. */
public class CategoryUtilTest {

    /**
     * The ten known category ids that assertDistinct runs each mapping over.
     */
    private static final String[] IDS = {CategoryUtil.ID_MUNICIPIU, CategoryUtil.ID_DEZBATERE,
            CategoryUtil.ID_FILM, CategoryUtil.ID_DANS, CategoryUtil.ID_EXPOZITIE, CategoryUtil.ID_CARTE,
            CategoryUtil.ID_MUZICA, CategoryUtil.ID_STRADA, CategoryUtil.ID_CARITABIL, CategoryUtil.ID_TEATRU};

    @Test
    public void knownIdsHaveTheirOwnResources() {
        assertEquals(R.color.film, CategoryUtil.getColorForCategory(CategoryUtil.ID_FILM));
        assertEquals(R.drawable.pin_teatru_cut, CategoryUtil.getSinglePinForCategory(CategoryUtil.ID_TEATRU));
        assertEquals(R.drawable.pin_muzica_full, CategoryUtil.getMultiplePinForCategory(CategoryUtil.ID_MUZICA));
        assertEquals(R.drawable.cat_small_caritabil, CategoryUtil.getSmallIconForCategory(CategoryUtil.ID_CARITABIL));
        // Colours: each id gets a different colour, and none of them is bg_category.
        assertDistinct(CategoryUtil::getColorForCategory, R.color.bg_category);
        // Small icons take 0 as the neutral value, the value that a null id gets below.
        assertDistinct(CategoryUtil::getSmallIconForCategory, 0);
        // Address maps use the cut pins, point maps the full ones.
        assertTrue(Collections.disjoint(assertDistinct(CategoryUtil::getSinglePinForCategory, R.drawable.pin_gray_medium),
                assertDistinct(CategoryUtil::getMultiplePinForCategory, R.drawable.pin_gray_large)));
    }

    @Test
    public void unknownAndMissingIdsGetTheNeutralResources() {
        // A null id and an arbitrary unknown string both fall back to the same colour and the same
        // gray pins.
        for (String id : new String[]{null, "unknown"}) {
            assertEquals(R.color.bg_category, CategoryUtil.getColorForCategory(id));
            assertEquals(R.drawable.pin_gray_medium, CategoryUtil.getSinglePinForCategory(id));
            assertEquals(R.drawable.pin_gray_large, CategoryUtil.getMultiplePinForCategory(id));
        }
        // No id, no icon; an unknown id falls back to the municipality icon.
        assertEquals(0, CategoryUtil.getSmallIconForCategory(null));
        assertEquals(R.drawable.cat_small_municipalitate, CategoryUtil.getSmallIconForCategory("unknown"));
    }

    /**
     * Applies mapping to each of the ten IDS and requires ten distinct results, none of them equal
     * to neutral. It returns the set, so two mappings can be compared. If two ids collide, the set
     * holds nine and the size check fails.
     */
    private static Set<Integer> assertDistinct(Function<String, Integer> mapping, int neutral) {
        Set<Integer> resources = new HashSet<>();
        for (String id : IDS) {
            resources.add(mapping.apply(id));
        }
        assertEquals(IDS.length, resources.size());
        assertFalse(resources.contains(neutral));
        return resources;
    }
}
