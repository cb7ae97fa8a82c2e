// Stand-in for the game client showing quest text: starts the mods, then shows each argument as a line of quest text.
package host;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.PokemonModelRepository;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.Species;
import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import java.util.List;
import java.util.Set;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;

public class Example {
    public static void main(String[] args) throws Exception {
        Species pikachu = new Species("Pikachu", List.of(), List.of("thundershock", "growl"));
        PokemonSpecies.register(pikachu);
        PokemonModelRepository.INSTANCE.register(pikachu.getResourceIdentifier(), new PosableModel(new Pose("flying", Set.of(PoseType.FLY))));
        Loader.startMods(Dist.CLIENT);
        for (String text : args) {
            Component line = ClientTextComponentUtils.parse(text);
            System.out.println("text: " + line.getString());
            for (Component part : line.getSiblings()) {
                if (part.getContents() instanceof ImageComponent image) {
                    System.out.println("image: " + image);
                    // This GuiGraphics is built with no arguments, whereas Minecraft's needs the
                    // client and a buffer source.
                    image.getImage().draw(new GuiGraphics(), 0, 0, image.getWidth(), image.getHeight());
                }
            }
        }
    }
}
