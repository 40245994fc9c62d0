/*
 * Answers three chat commands for an entity scanner plugin. mobsnearme lists entities near the
 * sending player, mobcolorcode prints the colour legend, and mobhelp prints usage. For mobsnearme,
 * onCommand parses the size argument and asks Bukkit for nearby entities in a box of that
 * half-size. It sends a count, then, for each entity whose type name matches a branch, builds one
 * line from a coloured label plus the strings returned by entity_health and entity_location. Both
 * helpers share the df formatter, so percentages, coordinates and distances show at most one
 * decimal place.
 */
package entity_scanner;

import java.text.DecimalFormat;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin main class; all behaviour runs inside onCommand and the two string helpers it
 * calls, and nothing is kept between commands except the formatter.
 */
public class  entity_scanner_main extends JavaPlugin {
	
/**
 * Shared by entity_health and entity_location; the pattern drops a trailing zero and keeps at most
 * one fractional digit, so 75.0 prints as "75" and 43.333 as "43.3".
 */
public DecimalFormat df = new DecimalFormat("#.#");
	
	/**
	 * Nothing to prepare or release, because each command works only on the sender and the world
	 * at the moment it runs.
	 */
	public void onEnable(){
	}
	 
	public void onDisable(){
		
	}
	
	/**
	 * Dispatches on the command name rather than the alias the player typed, so aliases reach the
	 * same branch; the three name checks are independent ifs, and every path ends by returning
	 * true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // The scan needs a location and a nearby-entity query, both of which only a Player
        // provides, so console senders are turned away first.
        if(cmd.getName().equalsIgnoreCase("mobsnearme")){
            
            if(!(sender instanceof Player)){
                sender.sendMessage("This command can only be run by a player.");
            } else {
                // With no size given the command only warns and sends nothing else, not even the
                // count line.
                if(args.length == 0) {
                	sender.sendMessage("§9§L§n§oMake sure you provide a size!!!");
                }
                else {
                	// sizes above 1000 fall back to the default of 100
                	int args_int = 100;
                	// The argument is parsed as a double, so "12.9" is accepted and truncated by
                	// the cast to 12. A value that is not a number at all, such as NaN or a word,
                	// keeps 100.
                	try {
                		// The argument is parsed twice with the same result; negative and zero
                		// sizes also pass this test and are used as they are, so "0" searches a
                		// zero-size box and "-5" becomes -5.
                		if (Double.parseDouble(args[0]) <= 1000) {
                			args_int = (int) Double.parseDouble(args[0]);
                		}
                	} catch (NumberFormatException e) {
                	}
                	
                	String temp_string = "";
                	// The player's position is read once here and reused for every distance below,
                	// so all distances in one reply are measured from the same point.
                	Location player_temp_location = ((Player) sender).getLocation();
                	Player player = (Player) sender;
                	// Each of the three values is a half-extent along its axis, so a size of 10
                	// searches a box reaching about 10 blocks either way from the player rather
                	// than a sphere, and the player itself is not in the returned list.
                	List<Entity> moblist = player.getNearbyEntities(args_int, args_int,args_int);
                	// The count covers every entity returned, including types that have no branch
                	// below, so it can be larger than the number of entity lines that follow.
                	temp_string = "There are: " + moblist.size() + " mobs around you."; 
                	sender.sendMessage(temp_string);
                	// An empty list leaves the reply at the count line alone.
                	if (!moblist.isEmpty()){
                		// Index loop over the list in the order Bukkit returned it; each entity
                		// produces at most one line.
                		for(int i=0; i<moblist.size(); i++) {
                			Entity temp_entity = moblist.get(i);
                			// Branches key on the type name as text; a type with no branch is
                			// counted above but gets no line of its own.
                			if (temp_entity.getType().toString() == "BAT" ) {
                				temp_string = "";
                				// The label colour follows the legend sent by mobcolorcode: §2 for
                				// indifferent mobs, §4 for hostile, §b for friendly, bold §4 for
                				// bosses and underlined §5 for players. A new branch should pick
                				// from those codes so the legend stays accurate.
                				temp_string = "§9Entity: §2Bat";
                				// Health is appended before location so each line reads name,
                				// health, location, distance, the order mobhelp describes.
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "BLAZE") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Blaze";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "CAVE_SPIDER") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Cave Spider";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "CHICKEN") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Chicken";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "COW") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Cow";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "CREEPER") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Creeper";
                				temp_string = temp_string + entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "ENDER_DRAGON") {
                				temp_string = "";
                				// Bosses get the bold §L code on top of hostile red, the "Hostile
                				// Boss" entry of the legend.
                				temp_string = "§9Entity: §4§LEnder Dragon";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "ENDERMAN") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Enderman";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "ENDERMITE") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Endermite";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "GHAST") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Ghast";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "GIANT") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Giant";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "GUARDIAN") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Guardian";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "GUARDIAN") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Guardian";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "HORSE") {
                				temp_string = "";
                				temp_string = "§9Entity: §bHorse";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "IRON_GOLEM") {
                				temp_string = "";
                				temp_string = "§9Entity: §bIron Golem";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "MAGMA_CUBE") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Magma Cube";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "MUSHROOM_COW") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Mushroom Cow";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "OCELOT") {
                				temp_string = "";
                				temp_string = "§9Entity: §bOcelot";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "PIG") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Pig";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "PIG_ZOMBIE") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Pig Zombie";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "PLAYER") {
                				temp_string = "";
                				// Other players use purple with underline, the last entry of the
                				// legend.
                				temp_string = "§9Entity: §5§nPlayer";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "PLAYER") {
                				temp_string = "";
                				temp_string = "§9Entity: §5§nHorse";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "RABBIT") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Rabbit";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SHEEP") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Sheep";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SILVERFISH") {
                				temp_string = "";
                				temp_string = "§9Entity: §4SilverFish";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SKELETON") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Skeleton";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SLIME") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Slime";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SNOWMAN") {
                				temp_string = "";
                				temp_string = "§9Entity: §bSnow Golem";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SPIDER") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Spider";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "SQUID") {
                				temp_string = "";
                				temp_string = "§9Entity: §2Squid";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "VILLAGER") {
                				temp_string = "";
                				temp_string = "§9Entity: §bVillager";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "WITHER") {
                				temp_string = "";
                				temp_string = "§9Entity: §4§LWither";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "WITCH") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Witch";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "WOLF") {
                				temp_string = "";
                				temp_string = "§9Entity: §bWolf";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                			else if (temp_entity.getType().toString() == "ZOMBIE") {
                				temp_string = "";
                				temp_string = "§9Entity: §4Zombie";
                				temp_string = temp_string +  entity_health(temp_entity);
                				temp_string = temp_string + entity_location(temp_entity, player_temp_location);
                				sender.sendMessage(temp_string);
                			}
                		}
                	}
                }
            }
        }
        // Works for any sender, console included, since it only sends a fixed string.
        if(cmd.getName().equalsIgnoreCase("mobcolorcode")){
        	// Each category's sample text is written in its own colour, so the legend shows the
        	// exact codes the scan lines use.
        	String temp_string = "§bFriendly mobs, §2Indifferent mobs, §4Hostile mobs, §4§LHostile Boss, §5§nPlayer";
			sender.sendMessage(temp_string);
        }
        if(cmd.getName().equalsIgnoreCase("mobhelp")){
			// The \n starts a second chat line in the message.
			sender.sendMessage("Usage /mobsnearme <value> \n OutPut: <mobname><healthleft><location><distance from you>");
        }
        // Returning true for every case means Bukkit never falls back to printing the command's
        // usage text.
        return true; 
    }
	
	/**
	 * Returns a coloured health percentage for appending to a scan line; the colour steps from
	 * dark green down to dark red as health falls.
	 */
	public String entity_health(Entity entity) {
		// Starts with §R so the label's colour, bold or underline does not carry into the
		// percentage.
		String health_string = "§R";
		// getHealth and getMaxHealth are LivingEntity methods, so the entity is cast before each
		// call.
		double health = ((LivingEntity) entity).getHealth() ;
    	double max_health = ((LivingEntity) entity ).getMaxHealth();
    	// Worked numbers: health 15 of max 20 gives 75, which falls in the §a band and prints "
    	// §a75%"; 13 of 30 gives 43.333, which falls in the §6 band and prints " §643.3%".
    	double health_left_percent = (health/max_health) * 100;
    	
    	
    	// Bands are checked from the top, each covering [lower, upper): 90 and up, 70–90, 50–70,
    	// 40–50, 20–40, 0–20.
    	if(health_left_percent >= 90 ) {
    		health_string = health_string + " §2" +  df.format(health_left_percent) + "%";
    	} else if(health_left_percent < 90 && health_left_percent >= 70) {
    		health_string = health_string + " §a" +  df.format(health_left_percent) + "%";
    	} else if(health_left_percent < 70 && health_left_percent >= 50) {
    		health_string = health_string + " §e" +  df.format(health_left_percent) + "%";
    	} else if(health_left_percent < 50 && health_left_percent >= 40) {
    		health_string = health_string + " §6" +  df.format(health_left_percent) + "%";
    	} else if(health_left_percent < 40 && health_left_percent >= 20) {
    		health_string = health_string + " §c" +  df.format(health_left_percent) + "%";
    	} else if(health_left_percent < 20 && health_left_percent >= 0) {
    		// A negative or NaN percentage fits no band, so the method then returns only the reset
    		// code and no number.
    		health_string = health_string + " §4" +  df.format(health_left_percent) + "%";
    	}
		
		return health_string;
		
	}
	/**
	 * Returns the entity's coordinates and its straight-line distance from player_loc, formatted
	 * for appending after the health text.
	 */
	public String entity_location(Entity entity, Location player_loc ){
		// Opens with §R so the health colour ends before the coordinates start in §d.
		String location_string = "§R";
		Location entity_loc = entity.getLocation();
		
		// X comes from getBlockX, the whole block number, while Y and Z keep their fractions. An
		// entity at 10.37, 64.0, -3.26 prints "10:64:-3.3".
		location_string = location_string + " §d" +  df.format(entity_loc.getBlockX()) + ":" + df.format(entity_loc.getY()) + ":" + df.format(entity_loc.getZ());
		// The distance is the three-dimensional straight line between the two locations, not a
		// block count along each axis: player at 0,64,0 and entity at 3,64,4 gives "5".
		location_string = location_string + " §3You are " + df.format(player_loc.distance(entity_loc)) + " blocks away.";
		
		// The caller concatenates this directly after the health text, so the leading reset code
		// is what separates the two segments visually.
		return location_string;
		
	}

}
