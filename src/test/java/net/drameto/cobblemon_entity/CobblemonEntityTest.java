/*
 * Runs the mod end to end after the loader starts it on the client with two registered species.
 * The tests go through the host classes' own paths, such as parsing text, saving, syncing, opening
 * editors and claiming rewards, and check what was recorded: the drawn Pokémon, the messages sent
 * to the server and the commands the server ran. The helpers at the end give every holder kind the
 * same save, load and sync path, and drive config rows and picker buttons the way a user would.
 */
package net.drameto.cobblemon_entity;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.PokemonModelRepository;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;
import com.mojang.authlib.GameProfile;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.config.ui.EditConfigScreen;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;
import dev.ftb.mods.ftbquests.net.NotifyRewardMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterImage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;
import dev.ftb.mods.ftbquests.quest.task.CheckmarkTask;
import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import host.Loader;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonImageEditor;
import net.drameto.cobblemon_entity.client.PokemonSpec;
import net.drameto.cobblemon_entity.client.PokemonTextComponent;
import net.drameto.cobblemon_entity.mixin.QuestScreenAccessor;
import net.drameto.cobblemon_entity.mixin.RewardAccessor;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod started by the loader on the client, with two species.
class CobblemonEntityTest {

    /**
     * Ids 1 and 2 reappear in the command test as the padded hex values of {chapter} and {quest}.
     */
    static final Chapter CHAPTER = new Chapter(1);
    static final Quest QUEST = new Quest(2, CHAPTER);
    /**
     * The spec value is URL-safe Base64, as the missingno case below builds it; the other keys set
     * size 2, rotation 45, the fly pose, silhouette, width 64 and left alignment.
     */
    static final String TAG = "{pokemon:1 spec:cGlrYWNodSBhc3BlY3Q9c2hpbnk size:2 rot:45 anim:fly sil:1 width:64 align:left}";

    /**
     * JUnit makes a new instance for every test, so each test starts with a fresh server and
     * player, and with empty ran() and received lists.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer player = new ServerPlayer(server, new GameProfile(UUID.randomUUID(), "Ash"), new BlockPos(1, 2, 3));

    @BeforeAll
    static void start() throws Exception {
        // Registered once for the class: Pikachu with one form carrying the alolan aspect and two
        // moves, and Abra with no forms.
        Species pikachu = new Species("Pikachu", List.of(new FormData("Alola", List.of("alolan"))),
                List.of("growl", "thundershock"));
        PokemonSpecies.register(pikachu);
        PokemonSpecies.register(new Species("Abra", List.of(), List.of("teleport")));
        // Only Pikachu gets a model, and its two poses are what the animation picker offers as
        // stand and fly.
        PokemonModelRepository.INSTANCE.register(pikachu.getResourceIdentifier(), new PosableModel(
                new Pose("standing", Set.of(PoseType.STAND)), new Pose("flying", Set.of(PoseType.FLY))));
        // Starting as the client runs the mod constructor's client branch, which registers the
        // quest-text parser.
        Loader.startMods(Dist.CLIENT);
    }

    // Start and inline text

    @Test
    void startAppliesTheMixinsToTheHostClasses() {
        // The interfaces exist on these classes only once the mixins have applied, so instanceof
        // is the check.
        assertInstanceOf(PokemonImageHolder.class, new ChapterImage(CHAPTER));
        assertInstanceOf(PokemonImageHolder.class, new CheckmarkTask(3, QUEST));
        CommandReward reward = new CommandReward(4, QUEST);
        assertInstanceOf(NoAnnounceHolder.class, reward);
        // The accessor must return the quest given to the reward's constructor.
        assertSame(QUEST, ((RewardAccessor) reward).cobblemonentity$getQuest());
        assertSame(CHAPTER, ((QuestScreenAccessor) new QuestScreen(CHAPTER)).cobblemonentity$selectedChapter());
    }

    @Test
    void pokemonTagInQuestTextDrawsThatPokemon() {
        PokemonTextComponent image = inline("Look: " + TAG);
        PokemonGuiUtilsKt.Drawn drawn = draw(image.getImage());
        // The parsed tag must draw a Pokémon of this species, with only this aspect, in the fly
        // pose.
        assertEquals("pikachu", drawn.pokemon().getSpecies().toString());
        assertEquals(Set.of("shiny"), drawn.pokemon().getAspects());
        assertEquals(PoseType.FLY, drawn.pose());
        // Silhouette sets all three colour tints to zero.
        assertEquals(0F, drawn.r() + drawn.g() + drawn.b());
        // toString writes every key in a fixed order, filling in the defaults missing from the
        // input (spin 0, zero offsets, height 100) and writing numbers as floats.
        assertEquals("{pokemon:1 spec:cGlrYWNodSBhc3BlY3Q9c2hpbnk size:2.0 off_x:0.0 off_y:0.0 rot:45.0 spin:0"
                + " anim:fly sil:1 width:64 height:100 align:left}", image.toString());
    }

    @Test
    void otherTagsAndUnknownSpeciesAreLeftAlone() {
        // Another parser handles the image tag, so its sibling is not a Pokémon component and its
        // text is empty.
        Component line = ClientTextComponentUtils.parse("a {image:a.png} b");
        assertEquals("a  b", line.getString());
        assertFalse(line.getSiblings().get(1).getContents() instanceof PokemonTextComponent);

        // An encoded unknown species builds no Pokémon, so drawing records nothing.
        assertNull(draw(inline("{pokemon:1 spec:" + Base64.getUrlEncoder().encodeToString("missingno".getBytes()) + "}").getImage()));
        // A plain species name that was never encoded.
        assertEquals("pikachu", inline("{pokemon:1 spec:pikachu}").settings.spec);
        // Legacy flags name the animation.
        assertEquals("walk", inline("{pokemon:1 walk:1}").settings.animation);
    }

    @Test
    void editingAnInlineImageChangesItsTag() {
        PokemonTextComponent image = inline(TAG);
        ConfigGroup group = new ConfigGroup("image");
        image.fillConfig(group);
        // Inline images never offer the quest-icon row.
        assertNull(row(group, "use_as_quest_icon"));
        set(group, "width", 50);
        set(group, "spin", true);
        // save(true) applies the edited rows, as accepting the editor does.
        group.save(true);
        // Width 50 replaces 64 and spin becomes 1, while the other keys keep their places.
        assertTrue(image.toString().contains(" spin:1 anim:fly sil:1 width:50 height:100 "), image.toString());
    }

    // Chapter images, task, reward and quest icons

    @Test
    void settingsSurviveSavingAndSyncOnEveryHolder() {
        // Each supplier makes a fresh holder, so every load and sync lands on an untouched object.
        List<Supplier<Object>> kinds = List.of(() -> new ChapterImage(CHAPTER), () -> new CheckmarkTask(5, QUEST),
                () -> new CommandReward(6, QUEST));
        for (Supplier<Object> kind : kinds) {
            CompoundTag stock = save(kind.get());
            // A holder with the feature off must write no subtag.
            assertFalse(stock.contains("cobblemonentity_pokemon"));
            Object edited = enable(kind.get(), "pikachu aspect=shiny");
            PokemonImageSettings s = pokemon(edited);
            s.size = 2;
            s.offsetX = 3;
            s.offsetY = -4;
            s.rotation = 90;
            s.spin = s.silhouette = s.useAsQuestIcon = true;
            s.animation = "fly";
            // Every field survives a round trip through NBT.
            assertEquals(values(s), values(pokemon(load(kind.get(), save(edited)))));
            // And through the network buffer.
            assertEquals(values(s), values(pokemon(sync(edited, kind.get()))));
            // Loading a tag without the subtag switches even an edited holder off, because read
            // takes enabled from the key's presence.
            assertFalse(pokemon(load(edited, stock)).enabled);
        }
    }

    @Test
    void chapterImageShowsItsPokemonAndRebuildsAfterChanges() {
        ChapterImage image = new ChapterImage(CHAPTER);
        Icon stock = image.getImage();
        // Without a Pokémon the alt icon is the stock image itself.
        assertSame(stock, image.getAltIcon());
        load(image, save(enable(new ChapterImage(CHAPTER), "pikachu")));
        // With a Pokémon the alt icon still shows the stock image while the main image becomes the
        // Pokémon.
        assertEquals(stock.toString(), image.getAltIcon().toString());
        Icon render = image.getImage();
        assertInstanceOf(PokemonIcon.class, render);
        // Repeated calls return the cached icon while nothing has changed.
        assertSame(render, image.getImage());
        assertSame(render, image.getAltIcon());
        // Syncing onto itself runs readNet, which raises dirty, so the next call builds a new
        // icon.
        sync(image, image);
        assertNotSame(render, image.getImage());

        ConfigGroup group = new ConfigGroup("ftbquests");
        image.fillConfigGroup(group);
        // The stock image row is absent, and the Pokémon rows sit in their own subgroup.
        assertNull(row(group, "image"));
        ConfigGroup rows = group.getOrCreateSubgroup("cobblemon_entity");
        assertNotNull(row(rows, "species"));
        // Chapter images get no quest-icon row.
        assertNull(row(rows, "use_as_quest_icon"));
    }

    @Test
    void tasksRewardsAndQuestsShowTheirPokemon() {
        Quest quest = new Quest(20, CHAPTER);
        Task plain = new CheckmarkTask(21, quest);
        Task flagged = enable(new CheckmarkTask(22, quest), "abra");
        Task unflagged = enable(new CheckmarkTask(23, quest), "pikachu");
        // The order plain, unflagged, flagged shows that the quest icon comes from the flagged
        // task, not from the first task with a Pokémon.
        quest.getTasks().addAll(List.of(plain, unflagged, flagged));
        // Before any task is flagged, the quest icon draws no Pokémon.
        assertNull(draw(quest.getIcon()));
        pokemon(flagged).useAsQuestIcon = true;
        assertEquals("abra", species(quest.getIcon()));
        assertEquals("pikachu", species(unflagged.getIcon()));
        // A task without settings keeps its stock icon.
        assertFalse(plain.getIcon() instanceof PokemonIcon);
        // Rewards take their icon from their own settings as well.
        assertEquals("abra", species(enable(new CommandReward(24, quest), "abra").getIcon()));
    }

    @Test
    void displayPokemonSkipsOnlyItsMoveset() {
        // The display build has an empty moveset, while a normal create from the same spec gets
        // the species' two moves.
        assertEquals(List.of(), PokemonSpec.buildDisplayPokemon("pikachu lvl=5").getMoveSet());
        assertEquals(List.of("growl", "thundershock"), PokemonProperties.Companion.parse("pikachu lvl=5").create().getMoveSet());
    }

    // Editors

    @Test
    void contextMenuAddsEditsAndRemovesATaskIcon() {
        Task task = new CheckmarkTask(10, QUEST);
        QuestScreen screen = new QuestScreen(CHAPTER);
        List<ContextMenuItem> items = new ArrayList<>();
        // A task without a Pokémon offers only the add entry.
        assertEquals(List.of("Add Pokémon icon"), menu(screen, task, items));
        // The callback opens the editor, which becomes the current screen.
        items.get(0).callback().accept(null);
        EditConfigScreen editor = (EditConfigScreen) BaseScreen.current;
        ConfigGroup rows = editor.group.getOrCreateSubgroup("cobblemon_entity");
        assertEquals("Use as quest icon", row(rows, "use_as_quest_icon").getName().getString());

        // The species picker shows a search hint, then the registered species, sorted and
        // capitalised.
        assertEquals(List.of("Type to search; click here to close", "Abra", "Pikachu"), titles(open(rows, "species")));
        // Picking a species, an aspect and a pose writes through the rows before anything is
        // accepted.
        click(open(rows, "species"), "Pikachu");
        click(open(rows, "aspects"), "shiny");
        click(open(rows, "animation"), "fly");
        // Accepting enables the icon, sends an edit message and reopens the quest screen.
        editor.group.save(true);

        PokemonImageSettings s = pokemon(task);
        assertTrue(s.enabled);
        assertEquals("pikachu aspect=shiny", s.spec);
        assertSame(screen, BaseScreen.current);
        EditObjectMessage sent = (EditObjectMessage) lastSent();
        // The sent NBT loads into a fresh task with the same settings.
        assertEquals(values(s), values(pokemon(load(new CheckmarkTask(10, QUEST), sent.nbt()))));
        assertEquals(PoseType.FLY, draw(task.getIcon()).pose());

        // With an icon present, the menu offers edit and remove instead.
        assertEquals(List.of("Edit Pokémon icon", "Remove Pokémon icon"), menu(screen, task, items));
        // Remove disables the icon, sends a new message and leaves the stock icon.
        items.get(1).callback().accept(null);
        assertFalse(s.enabled);
        assertNotSame(sent, lastSent());
        assertFalse(task.getIcon() instanceof PokemonIcon);
    }

    @Test
    void pickersOfferKnownAspectsAndTheSpeciesPoses() {
        ConfigGroup known = editor("pikachu aspect=custom");
        // Known aspects and aspects found only in the spec, such as custom, are merged in
        // alphabetical order.
        assertEquals(List.of("alolan", "custom", "female", "male", "shiny"), titles(open(known, "aspects")));
        // The poses follow a Default entry, in model order.
        assertEquals(List.of("Default", "stand", "fly"), titles(open(known, "animation")));
        // An unknown species shows a placeholder row in place of poses.
        assertEquals(List.of("Default", "No poses known for this species"), titles(open(editor("missingno"), "animation")));
        // No row name or shown value may show a raw cobblemon_entity. key, so every one must have
        // a translation.
        for (ConfigValue<?> value : known.getValues()) {
            assertFalse(value.getName().getString().startsWith("cobblemon_entity."), value.id);
            assertFalse(value.getStringForGUI().getString().startsWith("cobblemon_entity."), value.id);
        }
    }

    @Test
    void pickersRewriteOnlyTheSpeciesAndAspectsOfTheSpec() {
        ConfigGroup group = editor("species=pikachu lvl=5 aspect=alolan");
        // Picking a species replaces only the species= value and keeps its key and the other
        // tokens.
        click(open(group, "species"), "Abra");
        assertEquals("species=abra lvl=5 aspect=alolan", row(group, "spec").getValue());
        set(group, "spec", "lvl=7 aspect=shiny");
        // When the spec names no species, the picked name goes in front.
        click(open(group, "species"), "Pikachu");
        assertEquals("pikachu lvl=7 aspect=shiny", row(group, "spec").getValue());
        // Clicking shiny removes it and clicking alolan adds it, so aspect clicks toggle.
        click(open(group, "aspects"), "shiny");
        click(open(group, "aspects"), "alolan");
        assertEquals("pikachu lvl=7 aspect=alolan", row(group, "spec").getValue());
    }

    // Rewards

    @Test
    void commandRewardRunsEachCommandAsTheChosenSource() {
        // Each source runs both of the helper's commands; each entry reads as name@permission
        // level.
        for (RunBy runBy : RunBy.values()) reward(runBy, "silent", false).claim(player, false);
        // Surrounding spaces and the empty command between ;; are dropped; {quest} and {chapter}
        // become padded hex ids, and {y} and {z} become the player's position.
        reward(RunBy.PLAYER, "command", " tp {quest} {chapter} {y} {z};; ").claim(player, false);
        // PLAYER runs at level 0, PLAYER_OP at 4 as the player, and CONSOLE at 4 as the server.
        assertEquals(List.of("Ash@0: say hi Ash", "Ash@0: give Ash diamond 1", "Ash@4: say hi Ash",
                "Ash@4: give Ash diamond 1", "Server@4: say hi Ash", "Server@4: give Ash diamond 1",
                "Ash@0: tp 0000000000000002 0000000000000001 2 3"), ran());
        // Claiming with notify false sends no message.
        assertEquals(List.of(), player.received);
    }

    @Test
    void commandRewardNotifiesWithItsFeedbackAndCanRunSilently() {
        // Silent marks the console source as silent.
        reward(RunBy.CONSOLE, "silent", true).claim(player, true);
        reward(RunBy.PLAYER, "feedback_message", "Done!").claim(player, true);
        assertEquals("Server@4 silently: say hi Ash", ran().get(0));
        // With notify true the player gets the stock success text, or the reward's feedback
        // message when one is set.
        assertEquals(List.of("ftbquests.reward.ftbquests.command.success", "Done!"),
                player.received.stream().map(m -> ((NotifyRewardMessage) m).text().getString()).toList());
    }

    @Test
    void runByIsEditedSavedAndSynced() {
        ConfigGroup group = new ConfigGroup("reward");
        new CommandReward(7, QUEST).fillConfigGroup(group);
        // The stock permission row is absent, and the run-by row is shown instead.
        assertNull(row(group, "permission_level"));
        assertEquals("Commands (separate with ;)", row(group, "command").getName().getString());
        assertEquals("Run by", row(group, "run_by").getName().getString());
        assertEquals("Player", row(group, "run_by").getStringForGUI().getString());
        // The default PLAYER writes no key, so stock tags stay unchanged.
        assertFalse(save(reward(RunBy.PLAYER, "silent", false)).contains("cobblemonentity_run_by"));

        CommandReward op = reward(RunBy.PLAYER_OP, "silent", false);
        // A PLAYER_OP reward loaded from NBT and one synced over the network must both run at
        // level 4.
        load(new CommandReward(7, QUEST), save(op)).claim(player, false);
        sync(op, new CommandReward(7, QUEST)).claim(player, false);
        assertEquals(List.of("Ash@4: say hi Ash", "Ash@4: give Ash diamond 1"), ran().subList(0, 2));
        assertEquals(ran().subList(0, 2), ran().subList(2, 4));
    }

    @Test
    void noAnnounceRewardIsGivenOnceWithoutNotice() {
        TeamData team = new TeamData();
        CommandReward quiet = reward(RunBy.PLAYER, "no_announce", true);
        // Claimed twice, but the two commands in ran() come from one claim only, and no notice is
        // sent.
        team.claimReward(player, quiet, true, 0L);
        team.claimReward(player, quiet, true, 0L);
        assertEquals(2, ran().size());
        assertEquals(List.of(), player.received);

        // A stock reward claimed the same way does send a notice.
        team.claimReward(player, new CommandReward(8, QUEST), true, 0L);
        assertInstanceOf(NotifyRewardMessage.class, player.received.get(0));
        // The flag survives both saving and syncing.
        assertTrue(((NoAnnounceHolder) load(new CommandReward(9, QUEST), save(quiet))).cobblemonentity$isNoAnnounce());
        assertTrue(((NoAnnounceHolder) sync(quiet, new CommandReward(9, QUEST))).cobblemonentity$isNoAnnounce());
    }

    /**
     * Takes sibling 1, where the parser puts the tag's component for these lines.
     */
    static PokemonTextComponent inline(String line) {
        return (PokemonTextComponent) ClientTextComponentUtils.parse(line).getSiblings().get(1).getContents();
    }

    static PokemonImageSettings pokemon(Object holder) {
        return ((PokemonImageHolder) holder).cobblemonentity$pokemon();
    }

    static <T> T enable(T holder, String spec) {
        pokemon(holder).enabled = true;
        pokemon(holder).spec = spec;
        return holder;
    }

    static List<Object> values(PokemonImageSettings s) {
        return List.of(s.enabled, s.spec, s.size, s.offsetX, s.offsetY, s.rotation, s.spin, s.animation, s.silhouette,
                s.useAsQuestIcon);
    }

    /**
     * Returns the first render that this draw recorded in a 16 by 16 box, or null when it recorded
     * none.
     */
    static PokemonGuiUtilsKt.Drawn draw(Icon icon) {
        int before = PokemonGuiUtilsKt.DRAWN.size();
        icon.draw(new GuiGraphics(), 0, 0, 16, 16);
        return PokemonGuiUtilsKt.DRAWN.size() > before ? PokemonGuiUtilsKt.DRAWN.get(before) : null;
    }

    static String species(Icon icon) {
        return draw(icon).pokemon().getSpecies().toString();
    }

    static CompoundTag save(Object object) {
        CompoundTag nbt = new CompoundTag();
        // Chapter images are not QuestObjectBase, so they take their own write path.
        if (object instanceof ChapterImage image) image.writeData(nbt, null);
        else ((QuestObjectBase) object).writeData(nbt, null);
        return nbt;
    }

    static <T> T load(T object, CompoundTag nbt) {
        if (object instanceof ChapterImage image) image.readData(nbt, null);
        else ((QuestObjectBase) object).readData(nbt, null);
        return object;
    }

    /**
     * Writes one holder and reads another through a single buffer.
     */
    static <T> T sync(Object from, T to) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        if (from instanceof ChapterImage image) {
            image.writeNetData(buffer);
            ((ChapterImage) to).readNetData(buffer);
        } else {
            ((QuestObjectBase) from).writeNetData(buffer);
            ((QuestObjectBase) to).readNetData(buffer);
        }
        // Zero readable bytes left means the reader consumed exactly what the writer wrote.
        assertEquals(0, buffer.readableBytes());
        return to;
    }

    static ConfigValue<?> row(ConfigGroup group, String id) {
        return group.getValues().stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
    }

    /**
     * The cast is unchecked, so the caller must pass a value of the row's type.
     */
    @SuppressWarnings("unchecked")
    static <T> void set(ConfigGroup group, String id, T value) {
        ((ConfigValue<T>) row(group, id)).setCurrentValue(value);
    }

    /**
     * Fresh settings with only the spec set, with the quest-icon row included.
     */
    static ConfigGroup editor(String spec) {
        PokemonImageSettings s = new PokemonImageSettings();
        s.spec = spec;
        ConfigGroup group = new ConfigGroup("image");
        PokemonImageEditor.fillEditor(group, s, true);
        return group;
    }

    static List<Button> open(ConfigGroup group, String id) {
        // Clicking a row opens its picker as the current screen, and every widget on it is treated
        // as a button.
        row(group, id).onClicked(null, MouseButton.LEFT, accepted -> { });
        return BaseScreen.current.widgets.stream().map(Button.class::cast).toList();
    }

    static List<String> titles(List<Button> buttons) {
        return buttons.stream().map(b -> b.title.getString()).toList();
    }

    static void click(List<Button> buttons, String title) {
        buttons.stream().filter(b -> b.title.getString().equals(title)).findFirst().orElseThrow().onClicked(MouseButton.LEFT);
    }

    static List<String> menu(QuestScreen screen, Task task, List<ContextMenuItem> items) {
        items.clear();
        // Asks the quest screen for the task's menu entries and refills the list, so callers can
        // run the callbacks.
        screen.addObjectMenuItems(items, null, () -> { }, task, null);
        return items.stream().map(i -> i.title().getString()).toList();
    }

    static Object lastSent() {
        // The most recent message sent to the server.
        return NetworkManager.SENT_TO_SERVER.get(NetworkManager.SENT_TO_SERVER.size() - 1);
    }

    /**
     * Sets up a reward through its rows, as the editor would: two commands, the source, and one
     * further row set to value, then saved.
     */
    static CommandReward reward(RunBy runBy, String row, Object value) {
        CommandReward reward = new CommandReward(7, QUEST);
        ConfigGroup group = new ConfigGroup("reward");
        reward.fillConfigGroup(group);
        set(group, "command", "say hi {p}; give {p} diamond {x}");
        set(group, "run_by", runBy);
        set(group, row, value);
        group.save(true);
        return reward;
    }

    List<String> ran() {
        // Formats each performed command as source name@permission level, marking silent sources.
        return server.getCommands().performed.stream().map(e -> e.getKey().getTextName() + "@"
                + e.getKey().permissionLevel() + (e.getKey().silent() ? " silently: " : ": ") + e.getValue()).toList();
    }
}
