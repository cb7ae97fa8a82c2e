/*
 * Turns Pokémon image settings into an inline image inside rich text, and back again.
 * fromProperties reads a parsed tag's key/value map into the settings and the layout. rebuildIcon
 * turns the settings into a PokemonIcon, and toString writes the same keys out so the result can
 * be parsed again. The settings are a public mutable field, so a change to them shows in the image
 * only after rebuildIcon runs. fillConfig ties the settings and the width, height and align layout
 * into an editor config group.
 */
package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.PokemonImageSettings;

// One inline Pokémon image inside text, written as {pokemon:1 k:v ...}.
// toString() emits that form and fromProperties re-parses it for rendering.
@OnlyIn(Dist.CLIENT)
public class PokemonTextComponent extends ImageComponent {

	/**
	 * Read only by rebuildIcon, so changes made directly here do not reach the drawn image until
	 * rebuildIcon is called again.
	 */
	public final PokemonImageSettings settings = new PokemonImageSettings();

	/**
	 * The defaults match fromProperties' fallbacks, a centred 100 by 100 box. The icon is built at
	 * once so the component can draw before any property is applied.
	 */
	public PokemonTextComponent() {
		settings.enabled = true;
		setWidth(100);
		setHeight(100);
		setAlign(ImageAlign.CENTER);
		rebuildIcon();
	}

	// Construct from the {pokemon:1 k:v} property map.
	public static PokemonTextComponent fromProperties(Map<String, String> props) {
		PokemonTextComponent c = new PokemonTextComponent();
		PokemonImageSettings s = c.settings;
		// A missing spec, an empty one or the "-" marker becomes an empty string.
		s.spec = decode(props.get("spec"));
		s.size = parseFloat(props.get("size"), 1.0F);
		s.offsetX = parseFloat(props.get("off_x"), 0.0F);
		s.offsetY = parseFloat(props.get("off_y"), 0.0F);
		s.rotation = parseFloat(props.get("rot"), 0.0F);
		// When the anim key is present it wins, even with an empty value. Otherwise fly:1 gives
		// "fly" and walk:1 gives "walk", with fly checked first, so {fly:1 walk:1} yields "fly".
		s.spin = "1".equals(props.get("spin"));
		s.animation = props.containsKey("anim") ? props.getOrDefault("anim", "")
				: ("1".equals(props.get("fly")) ? "fly" : "1".equals(props.get("walk")) ? "walk" : "");
		s.silhouette = "1".equals(props.get("sil"));
		c.setWidth(parseInt(props.get("width"), 100));
		c.setHeight(parseInt(props.get("height"), 100));
		c.setAlign(ImageAlign.byName(props.getOrDefault("align", "center")));
		// The constructor built its icon from the default settings, so the icon is rebuilt here
		// after they were overwritten.
		c.rebuildIcon();
		return c;
	}

	public void rebuildIcon() {
		PokemonImageSettings s = settings;
		setImage(new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY, s.rotation, s.spin,
				s.animation, s.silhouette));
	}

	// Appearance settings come from the shared image editor, followed by the image
	// layout fields (width, height, align).
	public void fillConfig(ConfigGroup config) {
		PokemonImageEditor.fillEditor(config, settings, false);
		// The layout rows take orders 20 to 22. Width and height are each limited to the range 1
		// to 1000, with 100 as the default.
		config.addInt("width", getWidth(), this::setWidth, 100, 1, 1000)
				.setNameKey("cobblemon_entity.config.width").setOrder(20);
		config.addInt("height", getHeight(), this::setHeight, 100, 1, 1000)
				.setNameKey("cobblemon_entity.config.height").setOrder(21);
		config.addEnum("align", getAlign(), this::setAlign, ImageAlign.NAME_MAP, ImageAlign.CENTER)
				.setNameKey("cobblemon_entity.config.align").setOrder(22);
	}

	@Override
	public String toString() {
		PokemonImageSettings s = settings;
		// spin is always written, as 1 or 0. anim and sil are written only when set, because
		// fromProperties already reads their absence as empty and false. Floats come out through
		// Float.toString, for example 1.0F becomes "1.0", which parseFloat reads back.
		StringBuilder sb = new StringBuilder("{pokemon:1");
		sb.append(" spec:").append(encode(s.spec));
		sb.append(" size:").append(s.size);
		sb.append(" off_x:").append(s.offsetX);
		sb.append(" off_y:").append(s.offsetY);
		sb.append(" rot:").append(s.rotation);
		sb.append(" spin:").append(s.spin ? '1' : '0');
		if(!s.animation.isEmpty())
			sb.append(" anim:").append(s.animation);
		if(s.silhouette)
			sb.append(" sil:1");
		sb.append(" width:").append(getWidth());
		sb.append(" height:").append(getHeight());
		sb.append(" align:").append(alignName());
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Only LEFT and RIGHT get their own names; every other alignment is written as "center".
	 */
	private String alignName() {
		return switch(getAlign()) {
			case LEFT -> "left";
			case RIGHT -> "right";
			default -> "center";
		};
	}

	// Base64 keeps spaces/braces in the spec safe inside the {pokemon:...} tag.
	private static String encode(String s) {
		// A null or empty spec becomes the marker "-", which decode turns back into "". The
		// URL-safe alphabet without padding produces no '+', '/' or '=' characters.
		return s == null || s.isEmpty() ? "-" : Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	private static String decode(String s) {
		if(s == null || s.isEmpty() || "-".equals(s))
			return "";
		try {
			// A fresh UTF-8 decoder reports malformed bytes as CharacterCodingException instead of
			// replacing them, so invalid byte sequences reach the catch below.
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(Base64.getUrlDecoder().decode(s))).toString();
		} catch(IllegalArgumentException | CharacterCodingException e) {
			return s; // tolerate a stored spec that was never base64-encoded
		}
	}

	/**
	 * A missing or unparseable value yields the default; for example "abc" gives def.
	 */
	private static float parseFloat(String s, float def) {
		if(s == null) return def;
		try { return Float.parseFloat(s); } catch(NumberFormatException e) { return def; }
	}

	/**
	 * "1.5", or a number outside the int range, throws NumberFormatException and so gives def.
	 */
	private static int parseInt(String s, int def) {
		if(s == null) return def;
		try { return Integer.parseInt(s); } catch(NumberFormatException e) { return def; }
	}
}
