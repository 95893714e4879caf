/*
 * Builds a fresh data set on the local server through Backend's static helpers and keeps the
 * object ids of three events in its fields. Backend.clear runs first, so the server holds only
 * what this call creates. The categories, address, share, gallery, map items and map are created
 * before the events, because each pointer wraps the id that create returns. Every date is an
 * offset from one clock reading, so the three events keep their order relative to the moment of
 * the run.
 */
package net.zenvevik.arcub;

import static net.zenvevik.arcub.Backend.create;
import static net.zenvevik.arcub.Backend.date;
import static net.zenvevik.arcub.Backend.geoPoint;
import static net.zenvevik.arcub.Backend.pointer;

import org.json.JSONArray;
import org.json.JSONObject;

import net.zenvevik.arcub.utils.CategoryUtil;

/**
 * Seeds the local server afresh: a concert (film, in 2 days, address, share link, 5 photos), a
 * play (theatre, tomorrow, map of 2 numbered points) and a film that is over.
 */
final class Seed {

    /**
     * Milliseconds in one day: 24 × 3600 × 1000 = 86,400,000. The long literal keeps this product
     * and the multiples taken of it below in long arithmetic.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Object ids returned by create for the three events, filled in by seed().
     */
    String concert;
    String play;
    String past;

    static Seed seed() throws Exception {
        Backend.clear();
        Seed seed = new Seed();
        // A single clock reading shared by all dates, so 'in 2 days', 'tomorrow' and 'over' stay
        // consistent with one another.
        long now = System.currentTimeMillis();
        // The objectId is fixed to a CategoryUtil constant rather than left to the server. The
        // returned id is wrapped once as a pointer and reused for each event's category field.
        JSONObject film = pointer("EventCategory", create("EventCategory",
                new JSONObject().put("objectId", CategoryUtil.ID_FILM).put("title", "film")));
        JSONObject theatre = pointer("EventCategory", create("EventCategory",
                new JSONObject().put("objectId", CategoryUtil.ID_TEATRU).put("title", "teatru")));
        String address = create("Address", new JSONObject().put("title", "Cinema Arta")
                .put("address", "Strada Mare 1").put("gps", geoPoint(45.65, 25.6)));
        String share = create("FbShare", new JSONObject().put("title", "Concert")
                .put("webLink", "http://example.org/concert"));
        JSONArray photos = new JSONArray();
        for (int i = 1; i <= 5; i++) {
            photos.put("http://127.0.0.1:1/photo" + i + ".png");
        }
        String gallery = create("PhotoGallery", new JSONObject().put("title", "Foto").put("photoList", photos));
        JSONArray points = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            // Each MapItem gets index i and a position shifted by i/100 degrees: i = 1 gives
            // (45.61, 25.51) and i = 2 gives (45.62, 25.52).
            points.put(pointer("MapItem", create("MapItem", new JSONObject().put("index", i)
                    .put("title", "Punct " + i).put("description", "Scena " + i)
                    .put("gps", geoPoint(45.6 + i / 100.0, 25.5 + i / 100.0)))));
        }
        String map = create("ExtendedMap", new JSONObject().put("title", "Harta").put("poiList", points));

        // The concert has the film category and starts at now + 2 × 86,400,000 ms. It points to
        // the address, share and gallery created above.
        seed.concert = create("Event", new JSONObject().put("title", "Concert")
                .put("category", film).put("dateStart", date(now + 2 * DAY))
                .put("address", pointer("Address", address)).put("fbShare", pointer("FbShare", share))
                .put("photoGallery", pointer("PhotoGallery", gallery))
                .put("fullText", "Descriere").put("schedule", "Program"));
        seed.play = create("Event", new JSONObject().put("title", "Piesa").put("category", theatre)
                .put("dateStart", date(now + DAY)).put("extendedMap", pointer("ExtendedMap", map)));
        // The past event started 3 days ago and ended 1 day ago, so both its dates lie before now.
        seed.past = create("Event", new JSONObject().put("title", "Trecut").put("category", film)
                .put("dateStart", date(now - 3 * DAY)).put("dateEnd", date(now - DAY)));
        return seed;
    }
}
