/*
 * Gives an empty body to every callback that TomlParserListener declares: an enter and exit method
 * for each TOML context type, a pair of catch-all rule hooks, and two node hooks. Subclasses
 * override only the callbacks they need and inherit no-ops for the rest, so a walk over a parse
 * tree can reach every node without an unhandled callback failing. No fields exist, so the calls
 * share no state, and calling them in any order has no effect.
 */
package net.valdanex.cava.toml.internal;

import ne.b_2;
import ne.h_2;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * This class is concrete and stateless, so it can also be used directly as a listener that ignores
 * every event. Each override must match a method of TomlParserListener exactly. If that interface
 * gains a callback, an empty body has to be added here, or this class and its subclasses stop
 * compiling.
 */
public class TomlParserBaseListener implements TomlParserListener {


	/**
	 * Both bodies are empty. A subclass that gathers results over a whole TomlContext would start
	 * that work in enterToml and finish it in exitToml. Nothing else in this class depends on them
	 * being overridden.
	 */
	@Override
	public void enterToml(TomlParser.TomlContext ctx) {
	}


	@Override
	public void exitToml(TomlParser.TomlContext ctx) {
	}


	@Override
	public void enterExpression(TomlParser.ExpressionContext ctx) {
	}


	@Override
	public void exitExpression(TomlParser.ExpressionContext ctx) {
	}


	/**
	 * Under the ANTLR listener convention, enter for a context runs before any of its children are
	 * visited and exit runs after them all. A subclass that needs the finished children of a
	 * key/value pair should therefore read them in its exitKeyval override, not in enterKeyval.
	 */
	@Override
	public void enterKeyval(TomlParser.KeyvalContext ctx) {
	}


	@Override
	public void exitKeyval(TomlParser.KeyvalContext ctx) {
	}


	@Override
	public void enterKey(TomlParser.KeyContext ctx) {
	}


	@Override
	public void exitKey(TomlParser.KeyContext ctx) {
	}


	@Override
	public void enterTomlKey(TomlParser.TomlKeyContext ctx) {
	}


	@Override
	public void exitTomlKey(TomlParser.TomlKeyContext ctx) {
	}


	@Override
	public void enterSimpleKey(TomlParser.SimpleKeyContext ctx) {
	}


	@Override
	public void exitSimpleKey(TomlParser.SimpleKeyContext ctx) {
	}


	@Override
	public void enterUnquotedKey(TomlParser.UnquotedKeyContext ctx) {
	}


	@Override
	public void exitUnquotedKey(TomlParser.UnquotedKeyContext ctx) {
	}


	@Override
	public void enterQuotedKey(TomlParser.QuotedKeyContext ctx) {
	}


	@Override
	public void exitQuotedKey(TomlParser.QuotedKeyContext ctx) {
	}


	/**
	 * A subclass can override just the Val pair to treat a value as one unit, and leave the more
	 * specific value callbacks further down as no-ops.
	 */
	@Override
	public void enterVal(TomlParser.ValContext ctx) {
	}


	@Override
	public void exitVal(TomlParser.ValContext ctx) {
	}


	@Override
	public void enterString(TomlParser.StringContext ctx) {
	}


	@Override
	public void exitString(TomlParser.StringContext ctx) {
	}


	/**
	 * Strings are split into several finer pairs: basic, multi-line basic, literal and multi-line
	 * literal, each with callbacks for their characters, bodies and escapes. A subclass that only
	 * needs the finished text can override one coarse pair and leave the rest empty.
	 */
	@Override
	public void enterBasicString(TomlParser.BasicStringContext ctx) {
	}


	@Override
	public void exitBasicString(TomlParser.BasicStringContext ctx) {
	}


	@Override
	public void enterBasicChar(TomlParser.BasicCharContext ctx) {
	}


	@Override
	public void exitBasicChar(TomlParser.BasicCharContext ctx) {
	}


	@Override
	public void enterBasicUnescaped(TomlParser.BasicUnescapedContext ctx) {
	}


	@Override
	public void exitBasicUnescaped(TomlParser.BasicUnescapedContext ctx) {
	}


	@Override
	public void enterEscaped(TomlParser.EscapedContext ctx) {
	}


	@Override
	public void exitEscaped(TomlParser.EscapedContext ctx) {
	}


	@Override
	public void enterMlBasicString(TomlParser.MlBasicStringContext ctx) {
	}


	@Override
	public void exitMlBasicString(TomlParser.MlBasicStringContext ctx) {
	}


	@Override
	public void enterMlBasicChar(TomlParser.MlBasicCharContext ctx) {
	}


	@Override
	public void exitMlBasicChar(TomlParser.MlBasicCharContext ctx) {
	}


	@Override
	public void enterMlBasicUnescaped(TomlParser.MlBasicUnescapedContext ctx) {
	}


	@Override
	public void exitMlBasicUnescaped(TomlParser.MlBasicUnescapedContext ctx) {
	}


	@Override
	public void enterLiteralString(TomlParser.LiteralStringContext ctx) {
	}


	@Override
	public void exitLiteralString(TomlParser.LiteralStringContext ctx) {
	}


	@Override
	public void enterLiteralBody(TomlParser.LiteralBodyContext ctx) {
	}


	@Override
	public void exitLiteralBody(TomlParser.LiteralBodyContext ctx) {
	}


	@Override
	public void enterMlLiteralString(TomlParser.MlLiteralStringContext ctx) {
	}


	@Override
	public void exitMlLiteralString(TomlParser.MlLiteralStringContext ctx) {
	}


	@Override
	public void enterMlLiteralBody(TomlParser.MlLiteralBodyContext ctx) {
	}


	@Override
	public void exitMlLiteralBody(TomlParser.MlLiteralBodyContext ctx) {
	}


	/**
	 * Integer forms get separate DecInt, HexInt, OctInt and BinInt pairs. Since all of them are
	 * empty here, a subclass that overrides only DecInt silently ignores integers written in the
	 * other three forms.
	 */
	@Override
	public void enterInteger(TomlParser.IntegerContext ctx) {
	}


	@Override
	public void exitInteger(TomlParser.IntegerContext ctx) {
	}


	@Override
	public void enterDecInt(TomlParser.DecIntContext ctx) {
	}


	@Override
	public void exitDecInt(TomlParser.DecIntContext ctx) {
	}


	@Override
	public void enterHexInt(TomlParser.HexIntContext ctx) {
	}


	@Override
	public void exitHexInt(TomlParser.HexIntContext ctx) {
	}


	@Override
	public void enterOctInt(TomlParser.OctIntContext ctx) {
	}


	@Override
	public void exitOctInt(TomlParser.OctIntContext ctx) {
	}


	@Override
	public void enterBinInt(TomlParser.BinIntContext ctx) {
	}


	@Override
	public void exitBinInt(TomlParser.BinIntContext ctx) {
	}


	/**
	 * Floats follow the same pattern, with RegularFloat, RegularFloatInf and RegularFloatNaN each
	 * getting their own pair. A subclass that handles numbers must override every float form it
	 * can meet, or those values pass through unseen.
	 */
	@Override
	public void enterFloatValue(TomlParser.FloatValueContext ctx) {
	}


	@Override
	public void exitFloatValue(TomlParser.FloatValueContext ctx) {
	}


	@Override
	public void enterRegularFloat(TomlParser.RegularFloatContext ctx) {
	}


	@Override
	public void exitRegularFloat(TomlParser.RegularFloatContext ctx) {
	}


	@Override
	public void enterSecondFraction(TomlParser.SecondFractionContext ctx) {
	}


	@Override
	public void exitSecondFraction(TomlParser.SecondFractionContext ctx) {
	}


	@Override
	public void enterRegularFloatInf(TomlParser.RegularFloatInfContext ctx) {
	}


	@Override
	public void exitRegularFloatInf(TomlParser.RegularFloatInfContext ctx) {
	}


	@Override
	public void enterRegularFloatNaN(TomlParser.RegularFloatNaNContext ctx) {
	}


	@Override
	public void exitRegularFloatNaN(TomlParser.RegularFloatNaNContext ctx) {
	}


	@Override
	public void enterBooleanValue(TomlParser.BooleanValueContext ctx) {
	}


	@Override
	public void exitBooleanValue(TomlParser.BooleanValueContext ctx) {
	}


	@Override
	public void enterTrueBool(TomlParser.TrueBoolContext ctx) {
	}


	@Override
	public void exitTrueBool(TomlParser.TrueBoolContext ctx) {
	}


	@Override
	public void enterFalseBool(TomlParser.FalseBoolContext ctx) {
	}


	@Override
	public void exitFalseBool(TomlParser.FalseBoolContext ctx) {
	}


	/**
	 * Each date and time piece has its own pair: year, month, day, hour, minute, second, the
	 * fraction and the offsets. A subclass can skip the part callbacks and override only a
	 * composite one such as DateTime, provided it reads the parts from that context itself.
	 */
	@Override
	public void enterDate(TomlParser.DateContext ctx) {
	}


	@Override
	public void exitDate(TomlParser.DateContext ctx) {
	}


	@Override
	public void enterYear(TomlParser.YearContext ctx) {
	}


	@Override
	public void exitYear(TomlParser.YearContext ctx) {
	}


	@Override
	public void enterMonth(TomlParser.MonthContext ctx) {
	}


	@Override
	public void exitMonth(TomlParser.MonthContext ctx) {
	}


	@Override
	public void enterDay(TomlParser.DayContext ctx) {
	}


	@Override
	public void exitDay(TomlParser.DayContext ctx) {
	}


	@Override
	public void enterTime(TomlParser.TimeContext ctx) {
	}


	@Override
	public void exitTime(TomlParser.TimeContext ctx) {
	}


	@Override
	public void enterHour(TomlParser.HourContext ctx) {
	}


	@Override
	public void exitHour(TomlParser.HourContext ctx) {
	}


	@Override
	public void enterMinute(TomlParser.MinuteContext ctx) {
	}


	@Override
	public void exitMinute(TomlParser.MinuteContext ctx) {
	}


	@Override
	public void enterSecond(TomlParser.SecondContext ctx) {
	}


	@Override
	public void exitSecond(TomlParser.SecondContext ctx) {
	}


	@Override
	public void enterTimeOffset(TomlParser.TimeOffsetContext ctx) {
	}


	@Override
	public void exitTimeOffset(TomlParser.TimeOffsetContext ctx) {
	}


	@Override
	public void enterDateTime(TomlParser.DateTimeContext ctx) {
	}


	@Override
	public void exitDateTime(TomlParser.DateTimeContext ctx) {
	}


	@Override
	public void enterLocalDate(TomlParser.LocalDateContext ctx) {
	}


	@Override
	public void exitLocalDate(TomlParser.LocalDateContext ctx) {
	}


	@Override
	public void enterLocalTime(TomlParser.LocalTimeContext ctx) {
	}


	@Override
	public void exitLocalTime(TomlParser.LocalTimeContext ctx) {
	}


	@Override
	public void enterLocalDateTime(TomlParser.LocalDateTimeContext ctx) {
	}


	@Override
	public void exitLocalDateTime(TomlParser.LocalDateTimeContext ctx) {
	}


	@Override
	public void enterOffsetDateTime(TomlParser.OffsetDateTimeContext ctx) {
	}


	@Override
	public void exitOffsetDateTime(TomlParser.OffsetDateTimeContext ctx) {
	}


	@Override
	public void enterHourOffset(TomlParser.HourOffsetContext ctx) {
	}


	@Override
	public void exitHourOffset(TomlParser.HourOffsetContext ctx) {
	}


	@Override
	public void enterMinuteOffset(TomlParser.MinuteOffsetContext ctx) {
	}


	@Override
	public void exitMinuteOffset(TomlParser.MinuteOffsetContext ctx) {
	}


	/**
	 * When one array holds another, the inner array's enter and exit calls fall between the outer
	 * array's enterArray and exitArray. A subclass tracking the current array therefore needs a
	 * stack, since a single field would be overwritten by the inner array.
	 */
	@Override
	public void enterArray(TomlParser.ArrayContext ctx) {
	}


	@Override
	public void exitArray(TomlParser.ArrayContext ctx) {
	}


	@Override
	public void enterArrayValues(TomlParser.ArrayValuesContext ctx) {
	}


	@Override
	public void exitArrayValues(TomlParser.ArrayValuesContext ctx) {
	}


	@Override
	public void enterArrayValue(TomlParser.ArrayValueContext ctx) {
	}


	@Override
	public void exitArrayValue(TomlParser.ArrayValueContext ctx) {
	}


	/**
	 * Standard, inline and array tables each have their own pair alongside the general Table pair.
	 * Any of those pairs a subclass leaves empty means that form of table has no effect in that
	 * subclass.
	 */
	@Override
	public void enterTable(TomlParser.TableContext ctx) {
	}


	@Override
	public void exitTable(TomlParser.TableContext ctx) {
	}


	@Override
	public void enterStandardTable(TomlParser.StandardTableContext ctx) {
	}


	@Override
	public void exitStandardTable(TomlParser.StandardTableContext ctx) {
	}


	@Override
	public void enterInlineTable(TomlParser.InlineTableContext ctx) {
	}


	@Override
	public void exitInlineTable(TomlParser.InlineTableContext ctx) {
	}


	@Override
	public void enterInlineTableValues(TomlParser.InlineTableValuesContext ctx) {
	}


	@Override
	public void exitInlineTableValues(TomlParser.InlineTableValuesContext ctx) {
	}


	@Override
	public void enterArrayTable(TomlParser.ArrayTableContext ctx) {
	}


	@Override
	public void exitArrayTable(TomlParser.ArrayTableContext ctx) {
	}


	/**
	 * This hook takes the base ParserRuleContext rather than a TOML-specific type. An override
	 * here therefore receives contexts of every rule and must check the runtime type before
	 * casting to one of the TomlParser context classes.
	 */
	@Override
	public void enterEveryRule(ParserRuleContext ctx) {
	}


	/**
	 * This is the exit counterpart of enterEveryRule, with the same rule about checking the
	 * context's type before any cast.
	 */
	@Override
	public void exitEveryRule(ParserRuleContext ctx) {
	}


	/**
	 * The parameter type here is not a TomlParser context, so none of the rule-specific callbacks
	 * above ever see these nodes. With the body empty, such nodes are dropped unless a subclass
	 * overrides this method.
	 */
	@Override
	public void visitTerminal(h_2 node) {
	}


	/**
	 * The body is empty, so a subclass that does not override this method is not told when it is
	 * called, and the walk goes on past that node. Any rejection of such input has to happen in an
	 * override.
	 */
	@Override
	public void visitErrorNode(b_2 node) {
	}
}
