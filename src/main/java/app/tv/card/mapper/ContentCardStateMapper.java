/*
 * Contract for turning a content-card state into an AboutCard that pairs an about-panel state type
 * with that card type.
 */
package app.tv.card.mapper;

import app.about.panel.AboutCard;
import app.about.panel.AboutState;
import app.contentcard.flow.ContentCardState;

public interface ContentCardStateMapper<TContentCard extends ContentCardState<?>, TAboutState extends AboutState> {

    AboutCard<TAboutState, TContentCard> toState(TContentCard contentCard);
}
