// Stand-in for Cobblemon's FormData: a form and the aspects that select it.
package com.cobblemon.mod.common.pokemon;

import java.util.List;

public record FormData(String getName, List<String> getAspects) {}
